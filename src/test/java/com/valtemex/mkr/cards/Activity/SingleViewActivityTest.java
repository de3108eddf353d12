/*
 * Tests the single-card screen opened from My Creations: sharing, deleting with either answer,
 * closing when restored without the grid's list, and the up button. Each test saves an older 10x10
 * card and a newer 30x20 one before MyCreation is set up, so grid position 0 is the newer card.
 */
package com.valtemex.mkr.cards.Activity;

import static com.valtemex.mkr.cards.Activity.MyCreationTest.openFromGrid;
import static com.valtemex.mkr.cards.greetings.activity.HNYFinalGreetingPhotoTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import app.grid.ImageGridAdapter;

import app.network.NetworkCheckerTest;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SingleViewActivityTest {
    /**
     * Kept as a controller so a test can pause and resume the same MyCreation after the single
     * view closes.
     */
    final ActivityController<MyCreation> myCreations = Robolectric.buildActivity(MyCreation.class);
    File older, card;

    @Before
    public void twoCards() throws Exception {
        NetworkCheckerTest.setNetworks();
        older = saveCard("camerafile20240101_090000", 10, 10);
        card = saveCard("camerafile20240102_090000", 30, 20);
        myCreations.setup();
    }

    @Test
    public void shareSendsTheCardThroughTheProvider() throws Exception {
        assertSharesCard(openFromGrid(myCreations.get(), 0), card);
    }

    @Test
    public void deleteYesRemovesTheCardAndMyCreationsNoLongerListsIt() {
        Activity single = openFromGrid(myCreations.get(), 0);
        delete(single, AlertDialog.BUTTON_POSITIVE);
        assertFalse(card.exists());
        assertTrue(older.exists());
        assertTrue(single.isFinishing());
        assertNull(shadowOf(single).getNextStartedActivity());
        // After a pause and resume, the grid must list only the card left behind.
        myCreations.pause().resume();
        assertEquals(1, myCreations.get().gridView.getCount());
    }

    @Test
    public void deleteNoKeepsTheCardAndTheScreen() {
        Activity single = openFromGrid(myCreations.get(), 0);
        delete(single, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(card.exists());
        assertFalse(single.isFinishing());
    }

    @Test
    public void restoredAfterTheProcessDiedTheScreenCloses() {
        // A null static image list stands for a process restarted with this screen on top; the
        // single view must then finish rather than show position 0.
        ImageGridAdapter.images = null;
        Intent restored = new Intent(myCreations.get(), SingleViewActivity.class).putExtra("position", 0);
        assertTrue(Robolectric.buildActivity(SingleViewActivity.class, restored).setup().get().isFinishing());
    }

    @Test
    public void toolbarUpClosesTheScreen() {
        navigateUp(openFromGrid(myCreations.get(), 0));
    }
}
