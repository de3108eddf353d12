package com.valtemex.mkr.cards.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import c.c.b.b.a.c_2;
import c.c.b.b.a.e;
import c.c.b.b.a.k;
import c.c.b.b.a.l;

import com.gremacorp.stingymen.R;

import app.network.NetworkChecker;

/**
 * Opens HomeActivity after a one-second delay. When online, the interstitial load is tried first
 * and HomeActivity starts from its callbacks.
 */
public class SplashScreenActivity extends Activity {
    public NetworkChecker connectionDetector;
    public boolean isInternetPresent = false;
    public k interstitialAd;
    public final void loadInterstitialAd() {
        interstitialAd = new k(this);
        interstitialAd.a(getString(R.string.admob_interstitial));

        // Create an ad request.
        e adRequest = new e.a_2().a();

        // Begin loading your Interstitial.
        interstitialAd.a.a(adRequest.a);

        // Set Ad Listener to use the callbacks below
        interstitialAd.a(new c_2() {
            @Override
            public void M() {
                Log.e("abc", " ======onAdLoaded=== ");
                // Show the interstitial as soon as it has loaded.
                interstitialAd.a.b();
            }

            @Override
            public void J() {
                Intent homeActivity = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(homeActivity);
                finish();
            }

            @Override
            public void a(l adError) {
                Intent homeActivity = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(homeActivity);
                finish();
                Log.e("abc", " ======LoadAdError=== " + adError.a);
            }
        });
    }

    public static void startInterstitialLoad(SplashScreenActivity activity) {
        activity.loadInterstitialAd();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super. onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        connectionDetector = new NetworkChecker(getApplicationContext());
        // Connectivity is checked once here, and that single result picks the branch below.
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
