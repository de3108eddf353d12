/*
 * A form with four text fields for a name, a position, a branch and an ID. It copies the entered
 * values onto EditActivity's text views and closes. Saving works only when all four fields are
 * non-empty; otherwise a toast asks the user to fill them all. Tapping the title closes the form
 * without copying anything. The screen also carries the same adaptive AdMob banner and fixed
 * Facebook banner as the other screens.
 */
package com.valtemex.mkr.cards.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.gremacorp.stingymen.R;
import com.valtemex.mkr.cards.photoedit.EditActivity;

public class TextActivityNew extends Activity {
    public TextView titleView;
    public FrameLayout adContainer;
    public EditText nameInput,positionInput,branchInput,idInput;
    public Button saveButton;
    public AdView adView;

    /**
     * Replaces the container's contents with a new adaptive banner sized to the container's width
     * in dp. For example, 720 px at density 2.0 gives 360 dp. It has to run after layout, since an
     * unmeasured container reports a width of 0.
     */
    public final void loadBannerAd() {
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
    public static void initBannerAd(TextActivityNew activity) {
        activity.loadBannerAd();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_text_new);

        adContainer = findViewById(R.id.ad_view_container);
        // Deferred until after layout so the banner code reads a real container width.
        adContainer.post(new Runnable() {
            public void run() {
                initBannerAd(TextActivityNew.this);
            }
        });

        titleView = (TextView)findViewById( R.id.tvTitle);
        nameInput = (EditText)findViewById( R.id.etName);
        positionInput = (EditText)findViewById( R.id.etPosition);
        branchInput = (EditText)findViewById( R.id.etBranch);
        idInput = (EditText)findViewById( R.id.etID);
        saveButton = (Button)findViewById(R.id.btnSave);
        // A fixed 50 dp Facebook banner placed in banner_container; load errors are only logged.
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
        // The title works as a cancel button: it closes the form and leaves EditActivity's texts
        // untouched.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is rejected. A field holding just a space has length 1, so it
                // counts as filled.
                if((nameInput.getText().toString().length() != 0)
                        && (branchInput.getText().toString().length() != 0)
                        && (positionInput.getText().toString().length() != 0)
                        && (idInput.getText().toString().length() != 0))
                {
                    // The values go straight into text views that EditActivity keeps in static
                    // fields, not back through an Intent result. They appear there once this
                    // screen finishes and EditActivity returns to the front.
                    EditActivity.nameText.setText(nameInput.getText().toString());
                    EditActivity.branchText.setText(branchInput.getText().toString());
                    EditActivity.idText.setText(idInput.getText().toString());
                    EditActivity.positionText.setText(positionInput.getText().toString());

                finish();
                }
                else
                {
                    // Nothing is copied, and the form stays open so the user can complete the
                    // missing fields.
                    Toast.makeText(TextActivityNew.this, "Fill All Fields", Toast.LENGTH_LONG).show();
                }

            }
        });
    }
}
