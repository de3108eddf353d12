package com.valtemex.mkr.cards.photoedit;

import com.facebook.ads.InterstitialAd;

/**
 * Holds the interstitial that TextActivity's back key shows. Nothing is shown while none is held.
 */
public class InterstitialHelper {
    public static InterstitialAd interstitialAd;

    public static void show() {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }
}
