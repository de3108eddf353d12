/*
 * Tests the saved-cards grid: which files it lists and in what order, its empty view, the
 * toolbar's up button, opening a card and loading thumbnails. Cards are written with saveCard into
 * the folder the grid reads, and every test starts with no networks. openFromGrid is shared with
 * SingleViewActivityTest, which reaches the single view the same way.
 */
package com.valtemex.mkr.cards.Activity;

import static com.valtemex.mkr.cards.greetings.activity.HNYFinalGreetingPhotoTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import app.grid.ImageItem;
import app.network.NetworkCheckerTest;
import com.gremacorp.stingymen.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    @Before
    public void offline() {
        NetworkCheckerTest.setNetworks();
    }

    static GridView grid() {
        // Each call builds a new MyCreation, so the grid reflects the files present at that
        // moment.
        return Robolectric.buildActivity(MyCreation.class).setup().get().findViewById(R.id.gridview);
    }

    /** Taps My Creations' grid item at position and opens the screen it starts. */
    public static SingleViewActivity openFromGrid(MyCreation myCreations, int position) {
        myCreations.gridView.performItemClick(null, position, position);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SingleViewActivity.class.getName(), next.getComponent().getClassName());
        // A missing position extra reads as -1 and so fails this check.
        assertEquals(position, next.getIntExtra("position", -1));
        return Robolectric.buildActivity(SingleViewActivity.class, next).setup().get();
    }

    @Test
    public void listsEachSavedCardOnceNewestFirst() throws Exception {
        List<String> saved = new ArrayList<>();
        for (String time : new String[] {"20240101_090000", "20240101_090001", "20240102_080000", "20240103_070000", "20240201_060000"}) {
            // The names grow with time and each is inserted at the front, so saved ends up newest
            // first, the order the grid must show.
            saved.add(0, saveCard("camerafile" + time, 8, 8).getName());
        }
        GridView grid = grid();
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) listed.add(new File(((ImageItem) grid.getItemAtPosition(i)).path).getName());
        assertEquals(saved, listed);
    }

    @Test
    public void withNoSavedCardsTheEmptyViewShows() {
        GridView grid = grid();
        assertEquals(0, grid.getCount());
        // The empty view must be the layout's emptycontent view, and it must be visible when no
        // card exists.
        assertSame(grid.getRootView().findViewById(R.id.emptycontent), grid.getEmptyView());
        assertEquals(View.VISIBLE, grid.getEmptyView().getVisibility());
    }

    @Test
    public void toolbarUpClosesTheScreen() {
        navigateUp(Robolectric.buildActivity(MyCreation.class).setup().get());
    }

    @Test
    public void tappingACardOpensItInTheSingleView() throws Exception {
        saveCard("camerafile20240101_090000", 10, 10);
        saveCard("camerafile20240102_090000", 30, 20);
        // Position 0 must show the newer 30x20 card, not the 10x10 one.
        assertShows(openFromGrid(Robolectric.buildActivity(MyCreation.class).setup().get(), 0), 30, 20);
    }

    @Test
    public void gridItemsGetTheirImagesFromPicasso() throws Exception {
        saveCard("camerafile20240101_090000", 30, 20);
        GridView grid = grid();
        ImageView image = grid.getChildAt(0).findViewById(R.id.image2);
        // Polls up to 20 times, with 50 ms asleep plus 250 ms of looper time each round, until the
        // thumbnail holds a decoded bitmap.
        for (int i = 0; i < 20 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50); // Picasso decodes on its own threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // A width of 30 shows the thumbnail is the saved card's own image.
        assertEquals(30, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }
}
