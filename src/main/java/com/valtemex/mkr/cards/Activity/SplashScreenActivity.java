/*
 * Shows a splash layout, then moves on to HomeActivity after a one-second delay. When the network
 * check reports a connection, an AdMob interstitial is loaded after the delay instead and shown as
 * soon as it arrives. Closing the ad or failing to load it leads to HomeActivity. Every path ends
 * by starting HomeActivity and finishing the splash screen.
 */
package com.valtemex.mkr.cards.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.gremacorp.stingymen.R;

import app.network.NetworkChecker;

public class SplashScreenActivity extends Activity {
    public NetworkChecker connectionDetector;
    public boolean isInternetPresent = false;
    public InterstitialAd interstitialAd;
    /**
     * Creates, loads and listens to the interstitial in one place. The listener drives navigation:
     * onAdLoaded shows the ad, and both onAdClosed and onAdFailedToLoad move on to HomeActivity.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your Interstitial.
        interstitialAd.loadAd(adRequest);

        // Set Ad Listener to use the callbacks below
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("abc", " ======onAdLoaded=== ");
                // Show the interstitial as soon as it has loaded.
                interstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                // Finishing the splash removes it from the back stack, so pressing back in
                // HomeActivity does not return here.
                Intent homeActivity = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(homeActivity);
                finish();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Intent homeActivity = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(homeActivity);
                finish();
                Log.e("abc", " ======LoadAdError=== " + adError.getMessage());
            }
        });
    }

    /**
     * Static entry point called from the delayed Runnable in onCreate.
     */
    public static void startInterstitialLoad(SplashScreenActivity activity) {
        activity.loadInterstitialAd();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super. onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        connectionDetector = new NetworkChecker(getApplicationContext());
        isInternetPresent = connectionDetector.isOnline();
        // check for Internet status
        if (isInternetPresent) {
            Log.e("abc", " ======isInternetPresent=== " + isInternetPresent);
            // Internet Connection is Present
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startInterstitialLoad(SplashScreenActivity.this);
                }
            }, 1000);
        } else {
            Log.e("abc", " ======isInternetPresent==11= " + isInternetPresent);
        // With no connection, no ad is requested and HomeActivity follows after the same
        // one-second delay.
        new Handler().postDelayed(new Runnable() {
            @Override

            public void run() {

                Intent homeActivity = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(homeActivity);
                finish();

            }

        }, 1000);
        }
    }
}
