/*
 * Scans a folder on external storage, named after the app, for saved cards and shows them in a
 * grid, newest first; tapping one opens SingleViewActivity. onCreate sets up the toolbar, the two
 * banner ads, the empty list and the grid's click listener. onResume then rescans the folder each
 * time the screen comes to the front, so it relies on onCreate having already set folderName and
 * photoList. Each scan rebuilds the list and installs a fresh adapter, so files added or deleted
 * elsewhere show up on return.
 */
package com.valtemex.mkr.cards.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.gremacorp.stingymen.R;

import app.grid.ImageGridAdapter;
import app.grid.ImageItem;
import app.network.NetworkChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class MyCreation extends AppCompatActivity {
    public String folderName;
    public AdView adView;
    public ArrayList<ImageItem> photoList;
    public GridView gridView;
    public File[] files;
    public File folder;
    public int selectedPosition;
    public int itemClicked=0;
    public NetworkChecker connectionDetector;
    public FrameLayout adContainer;
    public ImageGridAdapter adapter;


    /**
     * Builds a new adaptive banner on each call and replaces whatever the container held, so it
     * never stacks banners. The width is converted to dp and truncated: a 1080 px container at
     * density 2.75 gives 392 dp. It must run after the container has been laid out, because before
     * that getWidth returns 0.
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
     * Static entry point called from the Runnable that onCreate posts to the ad container.
     */
    public static void initBannerAd(MyCreation activity) {
        activity.loadAdaptiveBanner();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Emptied first because onResume runs again on every return from SingleViewActivity;
        // without it, each return would append a second copy of every card.
        photoList.clear();
        // The path is the external storage root, then a fixed folder, then folderName (the app
        // name from onCreate). If that path is not a directory, the grid is left empty.
        folder = new File(Environment.getExternalStorageDirectory() + "/Birthday Photo Maker with Songs/" + folderName);
        if (folder.isDirectory()) {
            files = folder.listFiles();
            // listFiles gives null when the folder can't be read; the list then stays empty.
            if (files == null) files = new File[0];
            // listFiles gives no guaranteed order; saved names end in a yyyyMMdd_HHmmss timestamp,
            // so name order is save order and the reverse below puts the newest first.
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                String path = files[i].getAbsolutePath();
                ImageItem item = new ImageItem();
                item.path = path;
                photoList.add(item);
            }
        }
        // Newest files first
        Collections.reverse(photoList);
        // A new adapter on each resume carries the freshly scanned list to the grid.
        adapter = new ImageGridAdapter(this, photoList);
        // The grid shows the emptycontent layout instead of itself whenever the adapter has no
        // items.
        gridView.setEmptyView(findViewById(R.id.emptycontent));
        gridView.setAdapter(adapter);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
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
        setContentView(R.layout.activity_my_creation);

        getSharedPreferences("myprefadmob", MODE_PRIVATE);
        adContainer = findViewById(R.id.ad_view_container);
        // Posting defers the banner until after the layout pass, so loadAdaptiveBanner sees the
        // container's real width.
        adContainer.post(new Runnable() {
            public void run() {
                initBannerAd(MyCreation.this);
            }
        });
        // A second, fixed 50 dp banner from the Facebook Audience Network SDK, placed in its own
        // container beside the adaptive one.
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
                // A failed load is only logged, and the banner area stays blank.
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
        // Created here, before onResume first runs, because onResume clears and fills this list.
        photoList = new ArrayList<>();
        folderName = getResources().getString(R.string.app_name);

        LinearLayout empty = (LinearLayout) findViewById(R.id.emptycontent);
        gridView = (GridView) findViewById(R.id.gridview);
        // Open the tapped photo in the single view
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The position is the index in the reversed, newest-first list, not the index in the
            // sorted files array. It is passed on together with the number of files found by the
            // last scan.
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                selectedPosition = position;
                itemClicked =1;
                final int mposition= selectedPosition;
                if (itemClicked == 1) {
                    Intent i = new Intent(getApplicationContext(), SingleViewActivity.class);
                    i.putExtra("position", mposition);
                    i.putExtra("listlength",files.length);
                    startActivity(i);
                }

            }
        });


    }
}
