// Stand-in for Facebook Audience Network's InterstitialAdListener: an AdListener that also hears
// the full-screen ad open and close.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
