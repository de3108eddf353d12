/*
 * Tests the final card screen and holds helpers that other screen tests import. saveCard writes a
 * card where the app keeps saved cards; assertShows, assertSharesCard and delete drive the shared
 * Final views; tapUp and navigateUp press the toolbar's up button. The screen gets the card's path
 * in the IMAGE_DATA extra, and each test starts with no networks.
 */
package com.valtemex.mkr.cards.greetings.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.network.NetworkCheckerTest;
import com.gremacorp.stingymen.R;
import com.valtemex.mkr.cards.Activity.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HNYFinalGreetingPhotoTest {
    @Before
    public void offline() {
        NetworkCheckerTest.setNetworks();
    }

    /** Writes a w x h PNG card into the folder where saved cards live. */
    public static File saveCard(String name, int w, int h) throws Exception {
        // The folder is the root folder joined with the app's name string, the same place the
        // editor's save writes to, so cards written here are the ones the app lists.
        File dir = new File(Environment.getExternalStorageDirectory() + "/Birthday Photo Maker with Songs/"
                + RuntimeEnvironment.getApplication().getString(R.string.app_name));
        dir.mkdirs();
        File card = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(card)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return card;
    }

    public static void assertShows(Activity a, int w, int h) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_Final_image)).getDrawable()).getBitmap();
        // Comparing one WxH string shows both sizes in a failure message.
        assertEquals(w + "x" + h, shown.getWidth() + "x" + shown.getHeight());
    }

    public static void assertSharesCard(Activity a, File card) throws Exception {
        a.findViewById(R.id.btn_Final_Share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must come from the app's FileProvider authority, and reading it through the
        // content resolver must give the card's exact bytes.
        assertEquals("com.gremacorp.stingymen.provider", uri.getAuthority());
        try (InputStream in = a.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(card.toPath()), in.readAllBytes());
        }
    }

    /** Taps Delete and answers the confirm dialog with Yes or No. */
    public static void delete(Activity a, int button) {
        a.findViewById(R.id.btn_Final_Delete).performClick();
        // The dialog's Yes or No is chosen by passing AlertDialog's BUTTON_POSITIVE or
        // BUTTON_NEGATIVE.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs whatever the button posted to the main looper, so deletion and finishing are done
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the toolbar's up button. */
    public static void tapUp(Activity a) {
        android.widget.Toolbar bar = a.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            // The toolbar's navigation button is the child whose content description equals the
            // toolbar's navigation description; only that child is clicked.
            if (bar.getNavigationContentDescription().equals(v.getContentDescription())) v.performClick();
        }
    }

    /** Taps the toolbar's up button, which closes the screen. */
    public static void navigateUp(Activity a) {
        tapUp(a);
        assertTrue(a.isFinishing());
    }

    HNYFinalGreetingPhoto open(File card) {
        // Passes the path under IMAGE_DATA, as the editor does after saving.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HNYFinalGreetingPhoto.class).putExtra("IMAGE_DATA", card.getPath());
        return Robolectric.buildActivity(HNYFinalGreetingPhoto.class, i).setup().get();
    }

    @Test
    public void shareSendsTheCardThroughTheProvider() throws Exception {
        File card = saveCard("card", 30, 20);
        assertSharesCard(open(card), card);
    }

    @Test
    public void deleteYesRemovesTheCardAndGoesHome() throws Exception {
        File card = saveCard("card", 30, 20);
        Activity a = open(card);
        delete(a, AlertDialog.BUTTON_POSITIVE);
        assertFalse(card.exists());
        assertTrue(a.isFinishing());
        // On this screen, Yes also starts HomeActivity, whereas the single view only finishes.
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteNoKeepsTheCardAndTheScreen() throws Exception {
        File card = saveCard("card", 30, 20);
        Activity a = open(card);
        delete(a, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(card.exists());
        assertFalse(a.isFinishing());
        // No must start nothing and leave both the file and the screen as they were.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void toolbarUpClosesTheScreen() throws Exception {
        navigateUp(open(saveCard("card", 30, 20)));
    }
}
