/*
 * Lets the user pick a photo from the camera or gallery, shrinks it to about screen size and shows
 * it in an ImageView that can be dragged, pinch-scaled and rotated with the fingers. Bottom
 * buttons toggle three panels (the frame list, the filter Gallery and recyclerView) and mark the
 * active button with a darker tint. Filters run on the shared BitmapProcessor singleton, which
 * hands its output back through onBitmapReady. A bitmap handed over through the CardMaker
 * application object is added as a sticker in onResume after the text screen returns. Back and the
 * toolbar arrow first close any open panel, then offer a save, discard or cancel dialog, and
 * navigateBack decides where to go. Banner ads from two ad libraries are set up in onCreate.
 */
package com.valtemex.mkr.cards.photoedit;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.InterstitialListener;
import app.editor.SaveImageTask;
import app.editor.bitmap.BitmapProcessor;
import app.editor.bitmap.FilterRegistry;
import app.editor.bitmap.ProcessListener;
import app.image.filters.ImageCommand;
import app.editor.ui.FilterAdapter;
import app.editor.ui.FrameAdapter;
import app.network.NetworkChecker;
import common.util.AppUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.gms.ads.AdRequest;
import com.gremacorp.stingymen.R;
import com.valtemex.mkr.cards.Activity.TextActivityNew;
import com.valtemex.mkr.cards.greetings.activity.HNYFinalGreetingPhoto;
import com.valtemex.mkr.cards.help.CardMaker;
import com.xiaopo.flying.sticker.StickerView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Acts as the BitmapProcessor's ProcessListener, so filter results arrive in onBitmapReady, and as
 * the touch listener of photoImage, which drives the drag, scale and rotate gesture in onTouch.
 */
public class EditActivity extends AppCompatActivity implements ProcessListener, View.OnTouchListener {

    /**
     * These four static TextViews are assigned in each onCreate, so they always point at the views
     * of the most recently created instance.
     */
    public static TextView nameText;
    public RecyclerView recyclerView;
    /**
     * Midpoint of the first two pointers, set when the second finger goes down and used as the
     * pivot for pinch scaling.
     */
    public PointF mid = new PointF();
    /**
     * Uri of the image most recently loaded or inserted into MediaStore; kept across recreation
     * under the "cameraImageUri" key by onSaveInstanceState and onRestoreInstanceState.
     */
    public Uri cameraImageUri;
    /**
     * Assigned late in onCreate, after the button listeners that use it are created; this works
     * only because those listeners run on later clicks, not during onCreate.
     */
    public Gallery filterGallery;

    public ImageView textButton;
    public FrameAdapter frameAdapter;
    public RecyclerView frameGallery;
    /**
     * Drawables handed to FrameAdapter in this order, so an adapter position is an index into this
     * array.
     */
    public static int[] frameDrawableIds = {
            R.drawable.stingy_man,
            R.drawable.stingy_woman,
            R.drawable.stingy_mannigeria,
            R.drawable.stingy_manza,
            R.drawable.stingy_mangh,
            R.drawable.stingy_manug,
            R.drawable.generous_man,
            R.drawable.lavish_boy,
            R.drawable.stingy_mantz,
            R.drawable.stingy_manuk,

    };
    public FrameLayout photoGallery;

    /**
     * Passed as the "IMAGE_DATA" extra when navigateBack runs with returnTarget 1.
     */
    public String imageData;
    /**
     * Bytes read from cardMaker in onResume and decoded into the sticker bitmap.
     */
    public byte[] imageBytes;
    public ImageView photoImage;
    public ImageView frameImage;
    public ImageView squarePictureButton;
    public ImageView squareFrameButton;
    public ImageView squareEffectButton;
    public ImageView mirrorStickerButton;
    public ImageView squareTextButton;
    public ImageView squareSaveButton;

    /**
     * Last sticker bitmap decoded in onResume; loadImageFromUri uses a local of the same name and
     * does not touch this field.
     */
    public Bitmap bitmap;
    /**
     * Raw coordinates of pointers 0 and 1 at the second finger-down, ordered x0, x1, y0, y1;
     * onTouch only applies rotation once this is non-null.
     */
    public float[] floatValue = null;

    public StickerView stickerView;
    public CardMaker cardMaker;


    /**
     * Points at the BitmapProcessor singleton after the first successful load; restoreState reads
     * its source and result bitmaps from here.
     */
    public BitmapProcessor imageState;

    public static TextView positionText;
    public static TextView branchText;
    public static TextView idText;




    // A value of BITMAP_RESULT shows the result bitmap, anything else the source bitmap
    private static final String BITMAP = "BITMAP";
    /**
     * The keys below name the entries restoreState reads from the Bundle carried over from a
     * previous instance.
     */
    private static final String IS_RUNNING = "IS_RUNNING";
    private static final String SELECTED_FILTER_POSITION = "SELECTED_FILTER_POSITION";

    private static final int BITMAP_RESULT = 1;
    /**
     * Angles in degrees of the line from pointer 1 to pointer 0: startAngle at the second
     * finger-down, currentAngle at the latest move.
     */
    public float startAngle = 0, currentAngle = 0;

    public String pendingPath;

    /**
     * Calls the sticker view's a() first, then starts a SaveImageTask for this activity. Both save
     * dialogs route their Yes button here.
     */
    public static void saveImage(EditActivity context) {
        context.stickerView.a();
        new SaveImageTask(context).execute();
    }
    /**
     * Builds a fresh interstitial with the fb_intersitial unit id on every call and hands it, with
     * the activity, to an InterstitialListener. Only the load is started here; what happens once
     * the ad loads or fails is left to that listener.
     */
    public static void showInterstitialAd(EditActivity context){

        InterstitialAd interstitialAd = new InterstitialAd(context,context.getResources().getString(R.string.fb_intersitial));
        InterstitialListener listener=new  InterstitialListener(context,interstitialAd);

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());


    }

    /**
     * FrameAdapter's click puts the tapped frame on this activity's card.
     */
    public static class FrameSelectListener implements FrameAdapter.OnFrameSelectListener {
        /**
         * Activity that a frame choice is applied to, fixed when onCreate builds this listener.
         */
        public final EditActivity activity;

        public FrameSelectListener(EditActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * getLastNonConfigurationInstance yields whatever a previous instance handed over across a
     * configuration change; on a fresh start it is null and the source bitmap is shown. Otherwise
     * the object must be a Bundle with the three keys, or the cast fails. If a filter was running,
     * onComplete is called (it is empty here) and the processor's listener is re-pointed to this
     * instance, so later results reach the live activity rather than the old one. loadImageFromUri
     * calls this and then sets the new bitmap, which replaces whatever this method displayed.
     */
    public final void restoreState() {
        Object o = getLastNonConfigurationInstance();
        if (o == null) {
            photoImage.setImageBitmap(imageState.sourceBitmap);
        } else {
            Bundle b = (Bundle) o;
            int displayMode = b.getInt(BITMAP);
            boolean isRunning = b.getBoolean(IS_RUNNING);
            int position = b.getInt(SELECTED_FILTER_POSITION);

            photoImage.setImageBitmap(displayMode == BITMAP_RESULT ? imageState.resultBitmap : imageState.sourceBitmap);
            filterGallery.setSelection(position);

            if (isRunning) {
                onComplete();
                imageState.listener = this;
            }
        }

    }

    /**
     * Container for the Google banner, found in onCreate; onCreate also has a local LinearLayout
     * named adContainer for the other banner, which shadows this field only inside that method.
     */
    public FrameLayout adContainer;
    public com.google.android.gms.ads.AdView bannerAdView;

    /**
     * Reads the container's width, so it must run after layout; onCreate posts it for that reason,
     * because before layout getWidth returns 0. The adaptive size needs the width in dp: for
     * example, a 1080 px wide container at density 2.625 gives 1080 / 2.625 = 411 dp.
     * removeAllViews makes sure the container holds only this new AdView even if the method runs
     * again.
     */
    public final void setupBannerAd() {
        bannerAdView = new com.google.android.gms.ads.AdView(this);

        bannerAdView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = adContainer.getWidth();
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get the adaptive ad size for the container width.
        com.google.android.gms.ads.AdSize adSize =
                com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Set the adaptive ad size on the ad view.
        bannerAdView.setAdSize(adSize);

        // Start loading the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    /**
     * Bottom sheet with camera, gallery and close options, shown by the picture button once
     * storage permission is granted.
     */
    public BottomSheetDialog optionsDialog;


    public NetworkChecker connectionDetector;




    /**
     * Decodes in two passes so that a large photo is never fully loaded at full size. The first
     * pass only reads the dimensions. If the image has more pixels than the screen, inSampleSize
     * is the longer side divided by the matching screen side, rounded. For example, a 4000x3000
     * image on a 1080x2340 screen has 12,000,000 > 2,527,200 pixels; width is the longer side, so
     * round(4000 / 1080) = 4 and the decode comes out near 1000x750. BitmapFactory rounds a sample
     * size that is not a power of two down to one, so 3 would act as 2. Any failure, including a
     * null descriptor or a non-image, ends in the same "Failed to load image!" toast, and the
     * descriptor is closed in finally.
     */
    public void loadImageFromUri(Uri imageUri) {


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int reqWidth = metrics.widthPixels;
        final int reqHeight = metrics.heightPixels;
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            assetFileDescriptor = getContentResolver().openAssetFileDescriptor(imageUri,"r");
            // first decode the dimensions of the file, without creating the bitmap
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // BitmapFactory.decodeFileDescriptor leaves the descriptor's position unchanged, so
            // the same descriptor can be decoded a second time below.
            BitmapFactory.decodeFileDescriptor(assetFileDescriptor.getFileDescriptor(), null, options);
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;

            // use the height and width to find the inSampleSize
            if (imageWidth * imageHeight > reqWidth * reqHeight) {
                options.inSampleSize = imageWidth > imageHeight
                        ? Math.round((float) imageWidth / reqWidth)
                        : Math.round((float) imageHeight / reqHeight);
            }

            // now that inSampleSize is set, set inJustDecodeBounds back to false so that we actually get the bitmap rather than just the dimensions
            options.inJustDecodeBounds = false;
            // Pixel decode using the inSampleSize chosen from the bounds pass.
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(assetFileDescriptor.getFileDescriptor(), null, options);
            // A file that is no image decodes to null and fails like one that can't be opened.
            if (bitmap == null) throw new IOException("Not an image: " + imageUri);
            // The singleton's source must be set before restoreState, which displays
            // imageState.sourceBitmap.
            BitmapProcessor.getInstance().sourceBitmap = bitmap;
            imageState = BitmapProcessor.getInstance();
            restoreState();
            photoImage.setImageBitmap(bitmap);
        } catch(IllegalArgumentException e) {
            e.printStackTrace();
            Toast.makeText(EditActivity.this, "Failed to load image!", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(EditActivity.this, "Failed to load image!", Toast.LENGTH_LONG).show();
        } finally {
            try {
                if (assetFileDescriptor != null) assetFileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sets up the views, ads, the picker dialog, the toolbar and the bottom buttons, then the
     * filter and frame lists and the touch listener. The button listeners refer to filterGallery
     * and frameGallery, which are only assigned further down; they are safe to create first
     * because they run only on later clicks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
        setContentView(R.layout.activity_edit);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Camera permission is asked for with request code 100; the camera button does not
                // wait on the answer.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
            }
        }

        nameText = (TextView) findViewById(R.id.tvName);
        positionText = (TextView) findViewById(R.id.tvPosition);
        branchText = (TextView) findViewById(R.id.tvBranch);
        idText = (TextView) findViewById(R.id.tvId);
        textButton = (ImageView) findViewById(R.id.button_text_new);



        getSharedPreferences("myprefadmob", MODE_PRIVATE);
        adContainer = findViewById(R.id.ad_view_container);

        // Posting defers the banner setup until the container has been laid out and has a real
        // width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                setupBannerAd();
            }
        });


        optionsDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.image_options,null);

        view.findViewById(R.id.llCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionsDialog.dismiss();
                // No EXTRA_OUTPUT is given, so the camera app returns only a small bitmap in the
                // "data" extra, which onActivityResult reads under request code 102.
                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, 102);

            }
        });
        view.findViewById(R.id.llGallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionsDialog.dismiss();
                // Request code 101 marks a gallery pick in onActivityResult.
                Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickPhoto, 101);

            }
        });
        view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionsDialog.dismiss();
            }
        });
        optionsDialog.setContentView(view);

        // Second banner from the com.facebook.ads library with the standard 50 dp height, loaded
        // into banner_container.
        AdView adView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

// Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(adView);

        // Only errors are acted on, by logging the message; the other callbacks do nothing.
        AdListener listener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("abc","========FbBannerError===="+adError.getErrorMessage());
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

// Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());

        connectionDetector = new NetworkChecker(getApplicationContext());
        connectionDetector.isOnline();

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Toolbar navigation behaves like onBackPressed, except that it does not first close an
        // open panel.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When exitOnBack is set, the screen closes at once with no save prompt.
                if (exitOnBack) {
                    returnTarget = 2;
                    navigateBack();
                } else {

                    if (photoImage == null) {
                        Toast.makeText(EditActivity.this, "Failed to load image!", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The dialog cannot be dismissed by touching outside, so one of the three
                    // buttons must be pressed: Yes saves, Cancel stays, No leaves without saving.
                    final Dialog dialog = new Dialog(EditActivity.this, R.style.ActivityDialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.save_image);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                    TextView yes = (TextView) dialog.findViewById(R.id.save_yes);
                    TextView cancle = (TextView) dialog.findViewById(R.id.save_cancle);
                    TextView no = (TextView) dialog.findViewById(R.id.save_no);

                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            saveImage(EditActivity.this);
                        }
                    });
                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                        }
                    });
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            returnTarget = 2;
                            navigateBack();
                        }
                    });
                }
            }

        });
        // The home view always leaves directly through navigateBack, with no save prompt.
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnTarget = 2;
                navigateBack();
            }
        });

        getIntent().getIntExtra("position", 0);
        getApplicationContext();
        //handle the sticker
        cardMaker = (CardMaker) getApplication();
        final ImageView frontImageView = (ImageView) findViewById(R.id.image);
        //handle the footer section
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Horizontal list that the sticker button shows and hides.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        photoGallery = (FrameLayout) findViewById(R.id.framePhotoGallery);
        photoImage = (ImageView) findViewById(R.id.image);
        frameImage = (ImageView) findViewById(R.id.frameImage);
        stickerView = (StickerView) findViewById(R.id.sticker_view);

        squarePictureButton = (ImageView) findViewById(R.id.button_square_picture);
        squareFrameButton = (ImageView) findViewById(R.id.button_square_frame);
        squareEffectButton = (ImageView) findViewById(R.id.button_square_effect);
        mirrorStickerButton = (ImageView) findViewById(R.id.button_mirror_sticker);
        squareTextButton = (ImageView) findViewById(R.id.button_square_text);

        squareSaveButton = (ImageView) findViewById(R.id.button_square_save);

        // Marks only the save button as active, closes any open panel and starts an interstitial
        // load.
        squareSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squarePictureButton);
                AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareFrameButton);
                AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareEffectButton);
                AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, mirrorStickerButton);
                AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareTextButton);
                AppUtils.applyTint(EditActivity.this, R.color.colorPrimaryDark, squareSaveButton);

                if (frameGallery.getVisibility() == View.VISIBLE || filterGallery.getVisibility() == View.VISIBLE || recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                    filterGallery.setVisibility(View.GONE);
                    frameGallery.setVisibility(View.GONE);

                }
                showInterstitialAd(EditActivity.this);
            }
        });

        // Closes all panels and clears pickingImage, so that the next onResume does not try to
        // read sticker bytes.
        squarePictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setVisibility(View.GONE);
                filterGallery.setVisibility(View.GONE);
                frameGallery.setVisibility(View.GONE);
                pickingImage = false;

                // With storage permission the picker sheet opens. Without it, only the permission
                // request (code 1) is made, and the sheet opens on a later tap once permission has
                // been granted.
                if (ContextCompat.checkSelfPermission(EditActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    if (optionsDialog != null)
                        optionsDialog.show();
                } else
                    ActivityCompat.requestPermissions(EditActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

                // Hides the soft keyboard, if one is open, using this button's window token.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                stickerView.a();
                AppUtils.applyTint(EditActivity.this, R.color.colorPrimaryDark, squarePictureButton);
                AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareFrameButton);
                AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareEffectButton);
                AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, mirrorStickerButton);
                AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareTextButton);
                AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareSaveButton);
            }
        });



        // Toggles the frame panel. It hides with INVISIBLE, which keeps its space in the layout;
        // because the check only compares against VISIBLE, the next tap shows it again.
        squareFrameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setVisibility(View.GONE);
                filterGallery.setVisibility(View.GONE);
                pickingImage = false;
                if (frameGallery.getVisibility() == View.VISIBLE) {

                    frameGallery.setVisibility(View.INVISIBLE);

                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimaryDark, squarePictureButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareFrameButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareSaveButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareTextButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareEffectButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, mirrorStickerButton);
                } else {
                    frameGallery.setVisibility(View.VISIBLE);

                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squarePictureButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimaryDark, squareFrameButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareEffectButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, mirrorStickerButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareTextButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareSaveButton);

                }
                stickerView.a();
            }

        });

        // Toggles the filter panel with GONE, closes the other two panels and resets only the
        // effect and frame tints.
        squareEffectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setVisibility(View.GONE);
                frameGallery.setVisibility(View.GONE);
                // The filter panel toggles as the frame panel does.
                if (filterGallery.getVisibility() == View.VISIBLE) {
                    filterGallery.setVisibility(View.GONE);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareEffectButton);
                } else {
                    filterGallery.setVisibility(View.VISIBLE);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimaryDark, squareEffectButton);
                }
                AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareFrameButton);
                stickerView.a();
            }
        });

        // Opens TextActivityNew without setting pickingImage, so returning from there does not add
        // a sticker in onResume.
        textButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                startActivity(new Intent(EditActivity.this, TextActivityNew.class));
            }
        });

        // While the sticker list is open, the sticker view's setLooked is false; closing the list
        // (INVISIBLE) sets it back to true. Opening it darkens only this button.
        mirrorStickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stickerView.setLooked(false);
                filterGallery.setVisibility(View.GONE);
                frameGallery.setVisibility(View.GONE);
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.INVISIBLE);
                    stickerView.setLooked(true);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimaryDark, squarePictureButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareFrameButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareSaveButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareTextButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, mirrorStickerButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareEffectButton);

                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squarePictureButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareFrameButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareEffectButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimaryDark, mirrorStickerButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareTextButton);
                    AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareSaveButton);


                }
            }
        });
        // Setting pickingImage before starting the text screen is what makes onResume look for its
        // result when the user returns.
        squareTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pickingImage = true;
                recyclerView.setVisibility(View.GONE);
                filterGallery.setVisibility(View.GONE);
                frameGallery.setVisibility(View.GONE);
                stickerView.setLooked(false);
                startActivity(new Intent(EditActivity.this, TextActivity.class));

                AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squarePictureButton);
                AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareFrameButton);
                AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareEffectButton);
                AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, mirrorStickerButton);
                AppUtils.applyTint(EditActivity.this, R.color.colorPrimaryDark, squareTextButton);
                AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareSaveButton);
            }
        });

        // Starts with setLooked(true); the sticker and text buttons switch it off.
        stickerView.setLooked(true);

        final int displayHeight, displayWidth;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        displayHeight = dm.heightPixels;
        displayWidth = dm.widthPixels;



        // The filter Gallery is hidden at start; a tap on an item goes through itemClickListener
        // to applyFilter.
        filterGallery = (Gallery) findViewById(R.id.filterGallery);
        filterGallery.setAdapter(new FilterAdapter(EditActivity.this));
        filterGallery.setOnItemClickListener(itemClickListener);

        filterGallery.setVisibility(View.GONE);


        LinearLayoutManager frameLayoutManager = new LinearLayoutManager(EditActivity.this, LinearLayoutManager.HORIZONTAL, false);
        frameGallery = (RecyclerView) findViewById(R.id.frameGallery);
        // The adapter's positions follow frameDrawableIds.
        frameAdapter = new FrameAdapter(frameDrawableIds);
        frameGallery.setLayoutManager(frameLayoutManager);
        frameGallery.setAdapter(frameAdapter);

        frameAdapter.listener = new FrameSelectListener(this);


        // The photo area is measured with UNSPECIFIED specs and laid out at 0,0 by hand, so a
        // drawing cache exists even before the first real layout pass; captureViewBitmap copies
        // from that cache.
        photoGallery.setDrawingCacheEnabled(true);
        photoGallery.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        photoGallery.layout(0, 0, photoGallery.getMeasuredWidth(),
                photoGallery.getMeasuredHeight());
        photoGallery.buildDrawingCache(true);

        // Only the photo ImageView responds to the drag, scale and rotate gestures.
        photoImage.setOnTouchListener(this);
    }





    /**
     * Reads back the Uri string written by onSaveInstanceState under the same key.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey("cameraImageUri")) {
            cameraImageUri = Uri.parse(savedInstanceState.getString("cameraImageUri"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraImageUri != null) {
            outState.putString("cameraImageUri", cameraImageUri.toString());
        }
    }
    /**
     * True only between the text button starting TextActivity and the next onResume that handles
     * its result.
     */
    public boolean pickingImage=false;
    @Override
    public void onResume() {
        super.onResume();
        // pickingImage is set by the square text button. If cardMaker is still enabled, the text
        // screen was left without saving: this resume clears both flags and adds no sticker.
        if (pickingImage){
            // The else branch expects cardMaker.getImageBytes() to return non-null bytes whenever
            // the flag has been cleared, because it reads bytes.length.
            if (cardMaker.isEnabled()) {
                cardMaker.setEnabled(false);
                pickingImage = false;
            }else {
                stickerView.setLooked(false);
                imageBytes= cardMaker.getImageBytes();
                byte[] bytes = imageBytes;
                System.gc();
                bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
                stickerView.addSticker(bitmap);
                pickingImage=false;

            }
        }
        // Every resume resets the tints to mark the frame button as active, whether or not the
        // frame panel is open.
        AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squarePictureButton);
        AppUtils.applyTint(EditActivity.this, R.color.colorPrimaryDark, squareFrameButton);
        AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareSaveButton);
        AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, squareTextButton);
        AppUtils.applyTint(EditActivity.this, R.color.colorPrimary, mirrorStickerButton);
        AppUtils.applyTint(EditActivity.this, R.color.colorPrimary,squareEffectButton);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    /**
     * Finger position at ACTION_DOWN; a drag moves the image by the offset from this point.
     */
    public PointF startPoint = new PointF();
    /**
     * matrix is the one shown on screen; savedMatrix is its copy from the start of the gesture.
     */
    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    public int mode = 0;//0:free 1:drag 2:scale and rotate
    /**
     * Distance between the first two pointers at the second finger-down; a pinch scales by the
     * current distance divided by this.
     */
    public float startDistance = 1f;

    /**
     * When true, back and the toolbar arrow leave without the save prompt.
     */
    public Boolean exitOnBack = false;

    /**
     * Tells navigateBack where to go: 1 opens the final greeting screen and then finishes, 2 only
     * finishes, and any other value does nothing.
     */
    public int returnTarget = 0;

    /**
     * Rebuilds the image matrix from savedMatrix on each move, so a transform is always measured
     * from the start of the gesture. For example, a drag from (100,200) to (160,230) translates by
     * (60,30). A pinch from 200 px to 300 px apart scales by 1.5 about mid. Returning true
     * consumes ACTION_DOWN, which is what keeps the rest of the gesture coming to this listener.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {


        ImageView photoView = (ImageView) view;

        //scale type of matrix
        photoView.setScaleType(ImageView.ScaleType.MATRIX);

        // Masking strips the pointer index, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match
        // whichever finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // savedMatrix keeps the matrix from the start of the gesture. Each move rebuilds
                // matrix from this copy, so offsets are measured from the first touch and do not
                // add up across move events.
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                mode = 1;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:

                // savedMatrix is taken again here, so a two-finger gesture starts from wherever a
                // one-finger drag had already moved the image.
                startDistance = spacing(event);
                savedMatrix.set(matrix);
                mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                mode = 2;

                floatValue = new float[4];
                floatValue[0] = event.getX(0);
                floatValue[1] = event.getX(1);
                floatValue[2] = event.getY(0);
                floatValue[3] = event.getY(1);
                startAngle = rotationAngle(event);
                break;

            case MotionEvent.ACTION_MOVE:

                if (mode == 1) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (mode == 2 && event.getPointerCount() == 2) {

                    float endDistance = spacing(event);
                    matrix.set(savedMatrix);
                    // Scaling is only applied while the fingers are more than 10 px apart; below
                    // that, only the rotation is applied.
                    if (endDistance > 10f) {
                        float scale = endDistance / startDistance;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }

                    if (floatValue != null) {
                        currentAngle = rotationAngle(event);
                        // For example, a start angle of 30° and a current angle of 75° rotate the
                        // image by 45°. A wrap across ±180° gives a step of 360°, which is the
                        // same rotation.
                        float rotateAngle = currentAngle - startAngle;
                        // Rotation turns about the view's centre, while scaling turns about the
                        // pinch midpoint.
                        matrix.postRotate(rotateAngle, photoView.getMeasuredWidth() / 2, photoView.getMeasuredHeight() / 2);
                    }

                }

                break;

            case MotionEvent.ACTION_UP:
                break;

            // Lifting one of two fingers sets the mode to free, so the remaining finger does not
            // drag until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:

                mode = 0;
                break;
        }

        photoView.setImageMatrix(matrix);

        return true;
    }
    /**
     * Filter Gallery taps pass the tapped position straight to applyFilter.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            applyFilter(position);
        }
    };

    /**
     * The position indexes FilterRegistry.filters, so it must lie inside that list. The listener
     * is set before enqueue so that the result is delivered to this instance through
     * onBitmapReady.
     */
    public final void applyFilter(int position) {
        ImageCommand command = FilterRegistry.filters.get(position);
        BitmapProcessor.getInstance().listener = this;
        BitmapProcessor.getInstance().enqueue(command);
    }

    /**
     * Euclidean distance between pointers 0 and 1; pointers 3 px and 4 px apart on the two axes
     * give 5.
     */
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Copies the view's drawing cache and draws the view over that copy. The cache must already
     * exist, as onCreate arranges for photoGallery.
     */
    public static Bitmap captureViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    /**
     * Only RESULT_OK results are handled; a cancelled camera or gallery screen leaves the current
     * photo as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {


            if (requestCode ==102){
                // The camera thumbnail is written to MediaStore and then loaded through
                // loadImageFromUri like a gallery pick, so it is downscaled the same way. If
                // insertImage fails, the null Uri ends in the failure toast.
                Bitmap mphoto = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                mphoto.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                cameraImageUri = saveBitmapToUri(this, mphoto);

                // Clearing the ImageView first drops the old image before the new one is decoded.
                photoImage.setImageURI(null);
                loadImageFromUri(cameraImageUri);
            }


            if (requestCode == 101) {
                Uri imageUri = data.getData();
                // With no content Uri, the "data" bitmap extra is stored in MediaStore and the
                // photo is cleared, but no image is loaded on this path.
                if (imageUri==null){
                    Bitmap mphoto = (Bitmap) data.getExtras().get("data");
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    mphoto.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    cameraImageUri = saveBitmapToUri(this, mphoto);
                    photoImage.setImageURI(null);
                }else if (imageUri == data.getData()) {
                    // A picked gallery Uri is kept in cameraImageUri, so it is saved across
                    // recreation like a camera photo.
                    cameraImageUri=data.getData();

                    loadImageFromUri(cameraImageUri);
                    Log.e("abc","========Uri======"+imageUri);

                }

            } else if (requestCode == 101){
                data.getData();
            }
        }

    }

    public Uri saveBitmapToUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , bytes);
        // insertImage returns the new content Uri as a string, or null when the image cannot be
        // stored; then there is no Uri, and loading it fails with a message.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(),bitmap, "Title", null);
        return path == null ? null : Uri.parse(path);
    }


    /**
     * atan2 of the pointer offsets, in degrees within (-180, 180]; offsets of 10 and 10 give 45°.
     * Screen y grows downward, so a growing angle means a clockwise turn, which is the same
     * direction postRotate turns.
     */
    public final float rotationAngle(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * The first back press only closes a fully VISIBLE panel and resets the tints; a panel hidden
     * with INVISIBLE does not count as open. The next press either leaves or shows the save
     * prompt, as the toolbar arrow does.
     */
    @Override
    public void onBackPressed() {
        if (frameGallery.getVisibility()==View.VISIBLE || filterGallery.getVisibility()==View.VISIBLE ||
                recyclerView.getVisibility()==View.VISIBLE){
            recyclerView.setVisibility(View.GONE);
            filterGallery.setVisibility(View.GONE);
            frameGallery.setVisibility(View.GONE);

            AppUtils.applyTint(EditActivity.this, R.color.colorPrimary,squarePictureButton);
            AppUtils.applyTint(EditActivity.this, R.color.colorPrimary,squareFrameButton);
            AppUtils.applyTint(EditActivity.this, R.color.colorPrimary,squareSaveButton);
            AppUtils.applyTint(EditActivity.this, R.color.colorPrimary,squareTextButton);
            AppUtils.applyTint(EditActivity.this, R.color.colorPrimary,mirrorStickerButton);
            AppUtils.applyTint(EditActivity.this, R.color.colorPrimary,squareEffectButton);
        }
        else if (exitOnBack) {
            returnTarget = 2;
            navigateBack();
        } else {

            if (photoImage == null) {
                Toast.makeText(EditActivity.this, "Failed to load image!", Toast.LENGTH_LONG).show();
                return;
            }
            final Dialog dialog = new Dialog(EditActivity.this, R.style.ActivityDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.save_image);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            TextView yes = (TextView) dialog.findViewById(R.id.save_yes);
            TextView cancle = (TextView) dialog.findViewById(R.id.save_cancle);
            TextView no = (TextView) dialog.findViewById(R.id.save_no);

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    saveImage(EditActivity.this);
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    returnTarget = 2;
                    navigateBack();
                }
            });

        }
    }

    /**
     * Shows each bitmap the processor delivers; invalidate asks for an immediate redraw.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        photoImage.setImageBitmap(bitmap);
        photoImage.invalidate();
    }

    /**
     * Nothing happens here when the processor finishes; restoreState still calls it when a filter
     * was running across recreation.
     */
    @Override
    public void onComplete() {

    }

    /**
     * Leaves according to returnTarget; any value other than 1 or 2 does nothing, and the screen
     * stays open.
     */
    public final void navigateBack() {
        switch (returnTarget) {
            case 1:
                Intent intent = new Intent(EditActivity.this, HNYFinalGreetingPhoto.class);
                intent.putExtra("IMAGE_DATA", imageData);
                startActivity(intent);
                // falls through: the editor closes after opening the result screen
            case 2:
                finish();
                break;
        }
    }




}
