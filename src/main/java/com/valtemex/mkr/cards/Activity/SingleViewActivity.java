/*
 * Shows one saved card at full size, chosen by the "position" extra as an index into
 * ImageGridAdapter.images. It lets the user share the image or delete its file after a
 * confirmation dialog. onCreate reads the position, sets up the two banners and the toolbar, and
 * wires the buttons through initViews. Only then does it decode the image file. The share and
 * delete handlers look up the path again at click time, using the same position.
 */
package com.valtemex.mkr.cards.Activity;

import android.app.AlertDialog;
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

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.gremacorp.stingymen.R;

import app.grid.ImageGridAdapter;
import app.network.NetworkChecker;

import java.io.File;

public class SingleViewActivity extends AppCompatActivity {
    public ImageView imageView,deleteButton,shareButton;
    public int position;
    public NetworkChecker connectionDetector;
    public Bitmap bitmap;
    public FrameLayout adContainer;
    public AdView adView;
    /**
     * Builds a fresh adaptive banner that fills the container's width in dp and replaces anything
     * already in the container. It needs the container's laid-out width, which is why it is
     * reached through the Runnable posted in onCreate.
     */
    public final void loadAdaptiveBanner() {
        // Initial ad view with unit id and ad size.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        // Remove any previously loaded ad.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        // Ad size for the container's width in dp
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adContainer.getWidth() / density));
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load an adaptive ad using the ad size and ad unit ID.
        adView.loadAd(adRequest);
    }

    /**
     * Static entry point called from the Runnable posted to the ad container.
     */
    public static void initBannerAd(SingleViewActivity activity) {
        activity.loadAdaptiveBanner();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Clears keep-screen-on, so this window no longer holds the display awake once it is
        // destroyed.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super. onPause();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hnyfinal_greeting_photo);
        // Falls back to index 0 when the extra is missing, which shows the first (newest) card.
        position = getIntent().getIntExtra("position", 0);
        getSharedPreferences("myprefadmob", MODE_PRIVATE);
        adContainer = findViewById(R.id.ad_view_container);
        // Posted so that the banner is sized only after the container has a measured width.
        adContainer.post(new Runnable() {
            public void run() {
                initBannerAd(SingleViewActivity.this);
            }
        });
        // A fixed-height 50 dp banner from the Facebook Audience Network SDK, loaded independently
        // of the adaptive banner; its errors are only logged.
        com.facebook.ads.AdView facebookAdView = new com.facebook.ads.AdView(this, getResources().getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        bannerContainer.addView(facebookAdView);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("abc", "========FbBannerError====" + adError.getErrorMessage());
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // Request an ad
        facebookAdView.loadAd(facebookAdView.buildLoadAdConfig().withAdListener(adListener).build());
        connectionDetector = new NetworkChecker(getApplicationContext());
        connectionDetector.isOnline();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Runs before decoding because imageView is looked up in initViews, and the decoded bitmap
        // is set on it right after.
        initViews();
        // The list lives only as long as the process: restored after the process was killed, the
        // screen has nothing to show and closes, back to My Creations, which lists the cards again.
        if (ImageGridAdapter.images == null) {
            finish();
            return;
        }
        // Decodes the whole file at its full pixel size from the path stored at the chosen
        // position.
        bitmap = BitmapFactory.decodeFile(ImageGridAdapter.images.get(position).path);
        // Replaces the decoded bitmap in the field with a mutable ARGB_8888 copy of it.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        imageView.setImageBitmap(bitmap);

    }
    public void initViews(){
        imageView = (ImageView) findViewById(R.id.iv_Final_image);
        shareButton = (ImageView) findViewById(R.id.btn_Final_Share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A standard send intent: the file is attached as EXTRA_STREAM and the app name is
                // used as the subject.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("image/png");
                shareIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
                File file = new File(ImageGridAdapter.images.get(position).path);
                // The authority is the package name plus ".provider". It has to match a
                // FileProvider declared for this app, otherwise getUriForFile throws. The content
                // URI lets the receiving app read the file without needing storage permission.
                Uri uri = FileProvider.getUriForFile(SingleViewActivity.this, getApplicationContext().getPackageName() + ".provider", file);
                shareIntent.putExtra("android.intent.extra.STREAM",uri);
                // The chooser asks the user to pick a target every time instead of reusing a
                // default app.
                startActivity(Intent.createChooser(shareIntent, "Share Image!"));
            }
        });
        deleteButton = (ImageView) findViewById(R.id.btn_Final_Delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building or showing the dialog is printed and swallowed, and
                // the screen stays open.
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SingleViewActivity.this);
                    // Because the dialog is not cancelable, back or an outside tap does not
                    // dismiss it; the user has to answer Yes or No.
                    builder.setTitle("Confirm delete")
                      .setMessage("Are you sure you want to delete this photo?")
                            .setCancelable(false)
                            .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The path is looked up again here, at confirmation time, from
                                    // the same position index.
                                    File file = new File(ImageGridAdapter.images.get(position).path);
                                    if (file.exists()) {
                                        // Only a successful delete shows the toast. A missing file
                                        // or a failed delete still closes the screen, but
                                        // silently. Back in MyCreation, onResume rescans the
                                        // folder, so a deleted card drops out of the grid.
                                        if (file.delete()) {
                                            Toast.makeText(getApplicationContext(), "Delete Successfully..", Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    }
                                    finish();
                                }
                            })
                            .setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Dismisses the dialog and leaves the file and the
                                            // screen as they were.
                                            dialog.cancel();

                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
