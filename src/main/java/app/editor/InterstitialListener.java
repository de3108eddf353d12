package app.editor;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.valtemex.mkr.cards.photoedit.EditActivity;

/**
 * The save runs on a load error, an ad click or a dismissal, so the image is saved whether or not
 * the ad is shown; a click followed by the dismissal saves it once.
 */
public class InterstitialListener implements InterstitialAdListener {
    public final EditActivity activity;
    public final InterstitialAd interstitialAd;
    public boolean saved;

    public InterstitialListener(EditActivity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        EditActivity.saveImage(this.activity);
        Log.e("abc", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        // The ad is shown as soon as it loads, and the save waits for its dismissal.
        this.interstitialAd.show();
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
        if (!this.saved) EditActivity.saveImage(this.activity);
        this.saved = true;
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDismissed(Ad ad) {
        if (!this.saved) EditActivity.saveImage(this.activity);
        this.saved = true;
    }
}
