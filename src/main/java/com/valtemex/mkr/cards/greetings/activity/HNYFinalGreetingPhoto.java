/*
 * Shows a saved greeting image whose file path arrives in the "IMAGE_DATA" intent extra, and lets
 * the user share it through a chooser or delete it after a confirmation dialog. onCreate sets the
 * layout, schedules an AdMob adaptive banner for after layout, loads a Facebook banner into a
 * second container, and configures the toolbar. It then calls initViews and only afterwards reads
 * imagePath and decodes the bitmap, which works because the listeners read imagePath only when
 * clicked. The screen is kept on from onCreate until onDestroy clears the flag.
 */
package com.valtemex.mkr.cards.greetings.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.network.NetworkChecker;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.gremacorp.stingymen.R;
import com.valtemex.mkr.cards.Activity.HomeActivity;

import java.io.File;

public class HNYFinalGreetingPhoto extends AppCompatActivity {

    /**
     * finalImage shows the decoded bitmap, while shareButton and deleteButton both act on the file
     * at imagePath rather than on the bitmap.
     */
    public ImageView finalImage, shareButton, deleteButton;
    public Bitmap photo;
    /**
     * Filled in onCreate from the "IMAGE_DATA" extra after initViews has attached the listeners
     * that read it.
     */
    public String imagePath;
    public NetworkChecker connectionDetector;

    /* Variables for Adaptive Banner */
    public FrameLayout adContainer;
    /**
     * Replaced with a fresh instance each time loadAdaptiveBanner runs.
     */
    public com.google.android.gms.ads.AdView adMobBanner;

    /**
     * Load the Adaptive Banner Ad
     */
    public final void loadAdaptiveBanner() {

        // Builds a new AdMob view, swaps it into adContainer and sizes it to the container's
        // current width, so it must run after layout has given the container a width.
        adMobBanner = new com.google.android.gms.ads.AdView(this);
        adMobBanner.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));

        // Delete any previous ads and add the new ad view to the FrameLayout
        adContainer.removeAllViews();
        adContainer.addView(adMobBanner);

        // Get the ad size with the container width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // This is in pixels and is zero until the container has been laid out, which is why
        // onCreate posts the call.
        float adWidthPixels = adContainer.getWidth();

        // Converts pixels to dp, the unit the adaptive size call expects; for example, 1080 px at
        // density 3.0 gives 360 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks the banner height for this width and the current orientation.
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adMobBanner.setAdSize(adSize);

        //Start loading the ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobBanner.loadAd(adRequest);
    }

    public void initViews() {

        finalImage = (ImageView) findViewById(R.id.iv_Final_image);
        shareButton = (ImageView) findViewById(R.id.btn_Final_Share);

        /* Click listener for Share Button */
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("image/png");

                String shareBody = getResources().getString(R.string.app_name);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);

                File file = new File(imagePath);
                // The authority is the package name plus ".provider", so a FileProvider with that
                // authority and a path covering the file must be declared, or getUriForFile throws
                // IllegalArgumentException. The content URI lets the receiving app read the file.
                Uri uri = FileProvider.getUriForFile(HNYFinalGreetingPhoto.this, getApplicationContext().getPackageName() + ".provider", file);

                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(sharingIntent, "Share Image!"));
            }
        });

        /* Click listener for Delete Button */
        deleteButton = (ImageView) findViewById(R.id.btn_Final_Delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // setCancelable(false) means back or an outside tap cannot dismiss the dialog,
                    // so the user must pick Yes or No.
                    AlertDialog.Builder builder = new AlertDialog.Builder(HNYFinalGreetingPhoto.this);
                    builder.setTitle("Confirm delete").setMessage("Are you sure you want to delete this photo?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            // Delete the photo file
                            File newFile = new File(imagePath);

                            // If the file is missing or cannot be deleted, no toast is shown and
                            // the activity simply finishes below.
                            if (newFile.exists()) {
                                if (newFile.delete()) {
                                    Toast.makeText(getApplicationContext(), "Delete Successfully..", Toast.LENGTH_SHORT).show();
                                    finish();
                                    Intent mainActivityIntent = new Intent(HNYFinalGreetingPhoto.this, HomeActivity.class);
                                    // CLEAR_TOP removes the activities stacked above an existing
                                    // HomeActivity, so the user lands on the home screen rather
                                    // than back in earlier editing screens.
                                    mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(mainActivityIntent);
                                }
                            }
                            finish();
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Just finishes; super.onBackPressed is not called.
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with clearFlags in onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_hnyfinal_greeting_photo);


        final String PREFS = "myprefadmob";
        //google admob banner
        getSharedPreferences(PREFS, Context.MODE_PRIVATE);


        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // post defers loadAdaptiveBanner until after the first layout pass, when
        // adContainer.getWidth returns its real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAdaptiveBanner();
            }
        });

        //facebook banner ads
        AdView adView;
        // A 50 dp Facebook banner goes into the separate banner_container; the local adContainer
        // below shadows the FrameLayout field.
        adView = new AdView(HNYFinalGreetingPhoto.this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        AdListener listener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Only load errors are logged; the other callbacks do nothing.
                Log.e("abc", "========FbBannerError====" + adError.getErrorMessage());
                // Ad error callback

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());

        connectionDetector = new NetworkChecker(getApplicationContext());
        connectionDetector.isOnline();

        /* Toolbar Settings */
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Empty title with an up arrow; tapping the arrow finishes the activity through the
        // listener set below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initViews();

        // Get the final photo view
        imagePath = getIntent().getStringExtra("IMAGE_DATA");
        // decodeFile returns null when the path is null or the file cannot be decoded.
        photo = BitmapFactory.decodeFile(imagePath);
        // The copy is a mutable bitmap in ARGB_8888 format.
        photo = photo.copy(Bitmap.Config.ARGB_8888, true);
        finalImage.setImageBitmap(photo);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
