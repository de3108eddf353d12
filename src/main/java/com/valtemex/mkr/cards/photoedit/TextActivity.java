/*
 * Lets the user type text, style it and save it as an image for the card maker. Each edit in the
 * EditText is copied into a TextView. Tab buttons switch which option panel is shown. SeekBars and
 * gradient check boxes change the TextView's size, alpha, shadow and paint, and the background of
 * its layout. Saving renders that layout to a PNG file and to PNG bytes held by the CardMaker
 * application object, then closes the screen. The screen also loads a Google Mobile Ads adaptive
 * banner and a com.facebook.ads banner.
 */
package com.valtemex.mkr.cards.photoedit;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.editor.ui.ColorAdapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.gremacorp.stingymen.R;
import com.valtemex.mkr.cards.help.CardMaker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A single instance handles clicks for the save icon and every tab and style button, and progress
 * changes for all five SeekBars; each handler branches on the view id.
 */
public class TextActivity extends AppCompatActivity
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Written by TextColorToggle on each click of the text gradient check box.
     */
    public boolean textGradientEnabled;
    public boolean backgroundGradientEnabled;
    /**
     * Palette colour strings are passed to Color.parseColor, so they must be valid colour strings
     * or that call throws.
     */
    public String textColorStart;
    public String textColorEnd;
    /**
     * Used only by applyBackgroundGradient, through BackgroundColorToggle.
     */
    public String backgroundColorStart;
    public String backgroundColorEnd;
    /**
     * Made visible by each tab that opens an option panel.
     */
    public RelativeLayout mainLayout;
    public LinearLayout editPanel;
    public LinearLayout fontPanel;
    public LinearLayout colorPanel;
    public LinearLayout shadowPanel;
    public LinearLayout framePanel;
    /**
     * Stays null until onCreate binds it, so the static helpers below need a created activity.
     */
    public TextView textView = null;
    public RelativeLayout textContainer;
    /**
     * Holds the font size SeekBar value; the gradient helpers also use this number as pixel
     * lengths for their shader geometry.
     */
    public int textSize = 30;
    /**
     * Temporary output of the save action; set in onCreate and deleted in onDestroy.
     */
    public File imageFile = null;
    public EditText editText;
    /**
     * The application object, cast in onCreate; it takes the saved PNG bytes and the enabled flag
     * on each exit path.
     */
    public CardMaker cardMaker;
    public String shadowColor;
    /**
     * Used for both the x and the y shadow shift, so the shadow moves along a diagonal.
     */
    public int shadowOffset = 0;
    public int shadowRadius = 0;
    public ColorAdapter palette;
    public FrameLayout adContainer;
    public com.google.android.gms.ads.AdView adView;

    /**
     * Sizes the banner from the container width, so it must run after layout; onCreate posts it to
     * the container's queue for that reason.
     */
    public final void loadBannerAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        // Clears earlier children so a repeated call leaves one banner in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Adaptive banner width in dp, from the container width
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        float density = outMetrics.density;
        // The container width is in pixels and the adaptive size wants dp, so it is divided by
        // density: 1080 px at density 2.625 gives 411 dp. Before layout the width is 0.
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adContainer.getWidth() / density));
        adView.setAdSize(adSize);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Gives the text a vertical two-colour gradient through the TextView's own TextPaint, then
     * redraws it.
     */
    public static void applyTextGradient(TextActivity activity, String startColor, String endColor) {
        TextPaint paint = activity.textView.getPaint();

        // The gradient runs from y = textSize to y = 2 * textSize in pixels: with textSize 30, the
        // start colour fills above 30, the end colour fills below 60, and CLAMP holds those edge
        // colours outside that band.
        LinearGradient lg = new LinearGradient(0.0f, activity.textSize, 0.0f, activity.textSize * 2,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)},
                new float[]{0.0f, 1.0f},
                Shader.TileMode.CLAMP);
        paint.setShader(lg);
        // A stroke width takes effect only while the paint draws strokes.
        paint.setStrokeWidth(5.0f);
        activity.textView.invalidate();
    }

    /**
     * Fills the text layout's background with a vertical gradient whose band is three times
     * textSize pixels tall.
     */
    public static void applyBackgroundGradient(TextActivity activity, String startColor, String endColor) {
        try {
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
            // REPEAT tiles the band downward: with textSize 30 the colours go from start to end
            // every 90 pixels. An invalid colour string throws here and the empty catch leaves the
            // old background in place.
            shapeDrawable.getPaint().setShader(new LinearGradient(0.0f, 0.0f, 0.0f, activity.textSize * 3, Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.REPEAT));
            activity.findViewById(R.id.textviewLayout).setBackgroundDrawable(shapeDrawable);
            activity.findViewById(R.id.textviewLayout).invalidate();
        } catch (Exception ignored) {
        }
    }

    /**
     * Hides the four option panels before a tab shows one of them; only the background button's
     * icon is reset to its normal state here.
     */
    public final void hidePanels() {
        findViewById(R.id.colorLayout).setVisibility(View.GONE);
        findViewById(R.id.fontLayout).setVisibility(View.GONE);
        findViewById(R.id.TextbackgroundLayout).setVisibility(View.GONE);
        findViewById(R.id.textStyleLayout).setVisibility(View.GONE);
        findViewById(R.id.btn_textBg).setBackgroundResource(R.drawable.btn_text_bg);
    }

    /**
     * Calls the interstitial helper, then sets the application flag to true, the same value the
     * toolbar's back arrow sets.
     */
    @Override
    public void onBackPressed() {
        InterstitialHelper.show();
        cardMaker.setEnabled(true);
    }

    /**
     * Save exports the text; each tab button highlights its own strip with colorPrimary, darkens
     * the other four and shows its panel; each style button sets one typeface style and marks only
     * its own button.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                // Both tests pass for any non-empty text, so an empty TextView makes save do
                // nothing and the screen stays open.
                if (!this.textView.getText().toString().equals("") || !this.textView.getText().toString().isEmpty()) {
                    this.textContainer.setDrawingCacheEnabled(true);
                    // Forces the layout to its measured size so the drawing cache matches what is
                    // on screen.
                    this.textContainer.layout(0, 0, this.textContainer.getMeasuredWidth(), this.textContainer.getMeasuredHeight());
                    Bitmap drawingCache = this.textContainer.getDrawingCache(true);
                    try (FileOutputStream out = new FileOutputStream(this.imageFile)) {
                        // PNG is lossless, so the quality value 90 has no effect on the output.
                        drawingCache.compress(Bitmap.CompressFormat.PNG, 90, out);
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                    // The same view as textContainer, captured a second time for the bytes passed
                    // on.
                    View textLayout = findViewById(R.id.textviewLayout);
                    textLayout.buildDrawingCache(true);
                    textLayout.setDrawingCacheEnabled(true);
                    // The bitmap is made before the cache is disabled on the next line, since
                    // disabling it can discard the cached bitmap.
                    Bitmap textBitmap = Bitmap.createBitmap(textLayout.getDrawingCache());
                    textLayout.setDrawingCacheEnabled(false);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    textBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    // The rendered text layout is passed back to the application object as PNG
                    // bytes, clearing a cancel left by an earlier back key. Only then does the
                    // screen close.
                    this.cardMaker.setImageBytes(byteArrayOutputStream.toByteArray());
                    this.cardMaker.setEnabled(false);
                    finish();
                }
                return;
            // Only recolours the tab strips; the open panel and the option area are left as they
            // are.
            case R.id.inputKet:
                this.editPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                this.fontPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                this.colorPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                this.shadowPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                this.framePanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                return;
            case R.id.btn_font:
                this.mainLayout.setVisibility(View.VISIBLE);
                hidePanels();
                this.editPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                this.fontPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                this.colorPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                this.shadowPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                this.framePanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                findViewById(R.id.fontLayout).setVisibility(View.VISIBLE);
                return;
            // Passing the current typeface keeps the font family and only changes its style.
            case R.id.btn_normalfont:
                this.textView.setTypeface(this.textView.getTypeface(), Typeface.NORMAL);
                this.textView.invalidate();
                findViewById(R.id.btn_normalfont).setBackgroundResource(R.drawable.btn_normal_hover);
                findViewById(R.id.btn_boldfont).setBackgroundResource(R.drawable.btn_bold);
                findViewById(R.id.btn_italicfont).setBackgroundResource(R.drawable.btn_italics);
                findViewById(R.id.btn_bolditalicfont).setBackgroundResource(R.drawable.btn_bold_italics);
                return;
            case R.id.btn_boldfont:
                this.textView.setTypeface(this.textView.getTypeface(), Typeface.BOLD);
                this.textView.invalidate();
                findViewById(R.id.btn_normalfont).setBackgroundResource(R.drawable.btn_normal);
                findViewById(R.id.btn_boldfont).setBackgroundResource(R.drawable.btn_bold_hover);
                findViewById(R.id.btn_italicfont).setBackgroundResource(R.drawable.btn_italics);
                findViewById(R.id.btn_bolditalicfont).setBackgroundResource(R.drawable.btn_bold_italics);
                return;
            case R.id.btn_italicfont:
                this.textView.setTypeface(this.textView.getTypeface(), Typeface.ITALIC);
                this.textView.invalidate();
                findViewById(R.id.btn_normalfont).setBackgroundResource(R.drawable.btn_normal);
                findViewById(R.id.btn_boldfont).setBackgroundResource(R.drawable.btn_bold);
                findViewById(R.id.btn_italicfont).setBackgroundResource(R.drawable.btn_italics_hover);
                findViewById(R.id.btn_bolditalicfont).setBackgroundResource(R.drawable.btn_bold_italics);
                return;
            case R.id.btn_bolditalicfont:
                this.textView.setTypeface(this.textView.getTypeface(), Typeface.BOLD_ITALIC);
                this.textView.invalidate();
                findViewById(R.id.btn_normalfont).setBackgroundResource(R.drawable.btn_normal);
                findViewById(R.id.btn_boldfont).setBackgroundResource(R.drawable.btn_bold);
                findViewById(R.id.btn_italicfont).setBackgroundResource(R.drawable.btn_italics);
                findViewById(R.id.btn_bolditalicfont).setBackgroundResource(R.drawable.btn_bold_italics_hover);
                return;
            // Same tab pattern as the font tab, with the frame strip highlighted and the
            // background panel shown.
            case R.id.btn_textBg:
                this.mainLayout.setVisibility(View.VISIBLE);
                hidePanels();
                this.editPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                this.fontPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                this.colorPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                this.shadowPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                this.framePanel.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                findViewById(R.id.TextbackgroundLayout).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_textBg).setBackgroundResource(R.drawable.btn_text_bg_hover);
                return;
            case R.id.btn_singleColor:
            case R.id.btn_BgsingleColor:
                return;
            case R.id.btn_multiColor:
            case R.id.btn_BgmultiColor:
                return;
            case R.id.btn_textStyle:
                this.mainLayout.setVisibility(View.VISIBLE);
                hidePanels();
                this.editPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                this.fontPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                this.colorPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                this.shadowPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                this.framePanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                findViewById(R.id.textStyleLayout).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_textStyle).setBackgroundResource(R.drawable.btn_text_glow_hover);
                return;
            // Same tab pattern, with the colour strip highlighted and the colour panel shown.
            case R.id.btn_textColor:
                this.mainLayout.setVisibility(View.VISIBLE);
                hidePanels();
                this.editPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                this.fontPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                this.colorPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                this.shadowPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                this.framePanel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                findViewById(R.id.colorLayout).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_textColor).setBackgroundResource(R.drawable.btn_text_color_hover);
                return;
            default:
                return;
        }
    }

    /**
     * Binds views and listeners, sets default colours from the palette, starts both banners and
     * prepares the temporary output file; save and the SeekBar handlers depend on the fields set
     * here.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_text);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Leaves without saving: the flag is set to true and no bytes are stored, unlike the save
        // path which sets it to false.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextActivity.this.cardMaker.setEnabled(true);
                TextActivity.this.finish();
            }
        });
        ((ImageView) findViewById(R.id.save)).setOnClickListener(this);
        // Throws ClassCastException if the manifest's application class is not CardMaker.
        this.cardMaker = (CardMaker) getApplication();
        getSharedPreferences("myprefadmob", MODE_PRIVATE);
        this.mainLayout = (RelativeLayout) findViewById(R.id.allLayout);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.allLayout2);
        this.editText = (EditText) findViewById(R.id.edit);
        this.editText.addTextChangedListener(new EditTextWatcher());
        this.editPanel = (LinearLayout) findViewById(R.id.l_edit);
        this.fontPanel = (LinearLayout) findViewById(R.id.l_font);
        this.colorPanel = (LinearLayout) findViewById(R.id.l_fcolor);
        this.shadowPanel = (LinearLayout) findViewById(R.id.l_fshadow);
        this.framePanel = (LinearLayout) findViewById(R.id.l_frame);
        // AdMob Banner
        adContainer = findViewById(R.id.ad_view_container);
        // Posting defers the banner until after the first layout pass, when the container has a
        // width; the runnable reaches the FrameLayout field through loadBannerAd, not the
        // LinearLayout local of the same name declared below.
        adContainer.post(new Runnable() {
            @Override
            public final void run() {
                TextActivity.postLoadBannerAd(TextActivity.this);
            }
        });

        // FB Banner
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, getResources().getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add banner to Container UI
        adContainer.addView(adView);

        // Create the ad listener
        AdListener adListener = new AdListener() {
            // Only failures are logged; the other callbacks take no action.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("abc", "========FbBannerError====" + adError.getErrorMessage());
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

        // Build the load ad configuration with the banner-specific config builder and callback
        AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig()
                .withAdListener(adListener)
                .build();

        // load Banner UI and Callback
        adView.loadAd(loadAdConfig);


        // Every tab and style button routes to this activity's onClick.
        findViewById(R.id.inputKet).setOnClickListener(this);
        findViewById(R.id.btn_font).setOnClickListener(this);
        findViewById(R.id.btn_normalfont).setOnClickListener(this);
        findViewById(R.id.btn_boldfont).setOnClickListener(this);
        findViewById(R.id.btn_italicfont).setOnClickListener(this);
        findViewById(R.id.btn_bolditalicfont).setOnClickListener(this);
        findViewById(R.id.btn_textColor).setOnClickListener(this);
        findViewById(R.id.btn_singleColor).setOnClickListener(this);
        findViewById(R.id.btn_multiColor).setOnClickListener(this);
        findViewById(R.id.btn_textStyle).setOnClickListener(this);
        findViewById(R.id.btn_textBg).setOnClickListener(this);
        findViewById(R.id.btn_BgsingleColor).setOnClickListener(this);
        findViewById(R.id.btn_BgmultiColor).setOnClickListener(this);
        getIntent().getIntExtra("activityCode", 1);
        // For text on Bacground
        this.textContainer = (RelativeLayout) findViewById(R.id.textviewLayout);
        this.textView = (TextView) findViewById(R.id.textView);
        this.palette = new ColorAdapter(this);
        // Defaults are fixed palette indices; start and end are the same entry, so checking a
        // gradient box first gives a single colour.
        String[] colors = this.palette.colors;
        // text color
        this.textColorStart = colors[35];
        // Set to the same entry as textColorStart, so the first gradient looks solid.
        this.textColorEnd = colors[35];
        // Background color
        this.backgroundColorStart = colors[6];
        this.backgroundColorEnd = colors[6];
        // Shadow color
        this.shadowColor = colors[20];
        ((SeekBar) findViewById(R.id.seekBar)).setOnSeekBarChangeListener(this); // Font Size
        ((SeekBar) findViewById(R.id.textOpacitySeekBar)).setOnSeekBarChangeListener(this); // Text Opacity
        ((SeekBar) findViewById(R.id.paddingSeekBar)).setOnSeekBarChangeListener(this); // Padding
        ((SeekBar) findViewById(R.id.shadwoXYSeekBar)).setOnSeekBarChangeListener(this); // Shadow offset
        ((SeekBar) findViewById(R.id.shadowRadiosSeekBar)).setOnSeekBarChangeListener(this); // Shadow Radious

        // Creates the temp folder under external storage before checking whether that storage is
        // mounted; mkdirs returns false without throwing when it cannot create the folder.
        String extStoragePath = Environment.getExternalStorageDirectory().toString();
        new File(extStoragePath + "/" + getString(R.string.app_name) + "/temp").mkdirs();
        // When mounted, the file is opened and closed at once so it exists, empty, before any
        // save.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            imageFile = new File(extStoragePath + "/" + getString(R.string.app_name) + "/temp/", "Nature_1.jpg");
            try {
                new FileOutputStream(this.imageFile).close();
            } catch (IOException ioException1) {
                ioException1.printStackTrace();
            }
        } else {
            // Without external storage the file lives in app-private storage and is not created
            // until save writes it.
            imageFile = new File(getFilesDir(), "Nature_1.jpg");
        }

        // text gradient check box
        findViewById(R.id.colorCheckBox).setOnClickListener(new TextColorToggle(this));
        // background gradient check box
        findViewById(R.id.BgcolorCheckBox).setOnClickListener(new BackgroundColorToggle(this));
    }

    // Android Banner Add
    public static void postLoadBannerAd(TextActivity activity) {
        activity.loadBannerAd();
    }

    /**
     * Removes the temporary image so it does not outlive the screen; the exists check covers the
     * case where it was never written.
     */
    @Override
    public void onDestroy() {
        if (this.imageFile.exists()) {
            this.imageFile.delete();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Padding, size and opacity act at once; the two shadow cases only store their value and fall
     * through to one shared setShadowLayer call that uses both stored values.
     */
    @Override
    @SuppressLint("NewApi")
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.paddingSeekBar:
                // The same progress value is applied in pixels to all four sides.
                this.textContainer.setPadding(progress, progress, progress, progress);
                return;
            case R.id.seekBar:
                // setTextSize with no unit reads the value as scaled pixels.
                this.textSize = progress;
                this.textView.setTextSize(this.textSize);
                return;
            case R.id.textOpacitySeekBar:
                try {
                    // Progress over 100 gives alpha: 50 gives 0.5.
                    this.textView.setAlpha(progress / 100.0f);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case R.id.shadwoXYSeekBar:
                // Integer division maps progress to a signed offset: 0 gives -10, 50 gives 0, 100
                // gives 10, and 52 also gives 0.
                this.shadowOffset = (progress / 5) - 10;
                break;
            case R.id.shadowRadiosSeekBar:
                // Integer division by 5: progress 25 gives radius 5; radius 0 removes the shadow.
                this.shadowRadius = progress / 5;
                break;
            default:
                return;
        }
        // Color.parseColor throws on an invalid shadowColor string.
        this.textView.setShadowLayer(this.shadowRadius, this.shadowOffset, this.shadowOffset, Color.parseColor(this.shadowColor));
        this.textView.invalidate();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Applies the background colours to the text layout on each click of the background gradient
     * check box.
     */
    public class BackgroundColorToggle implements View.OnClickListener {
        public final TextActivity activity;

        public BackgroundColorToggle(TextActivity activity) {
            this.activity = activity;
        }
        @Override
        public final void onClick(View view) {
            // Checked draws a start-to-end gradient; unchecked passes the start colour for both
            // ends, giving a solid fill.
            if (((CheckBox) view).isChecked()) {
                activity.backgroundGradientEnabled = false;
                TextActivity.applyBackgroundGradient(activity, activity.backgroundColorStart, activity.backgroundColorEnd);
                return;
            }
            activity.backgroundGradientEnabled = true;
            TextActivity.applyBackgroundGradient(activity, activity.backgroundColorStart, activity.backgroundColorStart);
        }
    }

    /**
     * Mirrors the edit field into the preview TextView on each change.
     */
    public class EditTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Reads the whole field rather than the changed range, so the preview always holds the
            // full text.
            TextActivity.this.textView.setText(TextActivity.this.editText.getText().toString());
        }
    }

    /**
     * Applies the text colours to the TextView paint on each click of the text gradient check box.
     */
    public class TextColorToggle implements View.OnClickListener {
        public final TextActivity activity;

        public TextColorToggle(TextActivity activity) {
            this.activity = activity;
        }
        @Override
        public final void onClick(View view) {
            // Checked uses start and end colours; unchecked uses the start colour twice, so the
            // text appears in one colour.
            if (((CheckBox) view).isChecked()) {
                activity.textGradientEnabled = false;
                TextActivity.applyTextGradient(activity, activity.textColorStart, activity.textColorEnd);
                return;
            }
            activity.textGradientEnabled = true;
            TextActivity.applyTextGradient(activity, activity.textColorStart, activity.textColorStart);
        }
    }
}
