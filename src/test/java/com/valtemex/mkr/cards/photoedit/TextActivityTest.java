/*
 * Robolectric tests of the text screen that the photo editor opens to add a text sticker. Before
 * each test the editor is set up while a connected Wi-Fi network is reported, and open() reaches
 * TextActivity the way a user does: it clicks the editor's text button and builds the screen from
 * the intent that click started. The tests type into the edit field, change the preview's style
 * controls, and then save or cancel. After a save the PNG bytes are read from the application
 * object. The editor is then resumed, as a return from the text screen would do, and its stickers
 * are counted.
 */
package com.valtemex.mkr.cards.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import app.network.NetworkCheckerTest;

import com.gremacorp.stingymen.R;
import com.valtemex.mkr.cards.greetings.activity.HNYFinalGreetingPhotoTest;
import com.valtemex.mkr.cards.help.CardMaker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
    /**
     * The application object, cast to CardMaker, is where a saved text image is read back with
     * getImageBytes.
     */
    final CardMaker app = (CardMaker) RuntimeEnvironment.getApplication();
    ActivityController<EditActivity> editor;

    @Before
    public void openEditor() {
        NetworkCheckerTest.setNetworks(NetworkCheckerTest.network(ConnectivityManager.TYPE_WIFI, "WIFI", true));
        editor = Robolectric.buildActivity(EditActivity.class).setup();
    }

    /** Opens the text screen the way the editor's text button does. */
    TextActivity open() {
        editor.get().findViewById(R.id.button_square_text).performClick();
        Intent started = shadowOf(editor.get()).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), started.getComponent().getClassName());
        // Pausing the editor here means a later editor.resume() acts like coming back from the
        // text screen.
        editor.pause();
        return Robolectric.buildActivity(TextActivity.class, started).setup().get();
    }

    static void type(TextActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.edit)).setText(text);
        shadowOf(Looper.getMainLooper()).idle(); // the next frame lays the preview out
    }

    int stickers() {
        // Counts the bitmaps held by the editor's sticker view. A successful save followed by a
        // resume adds one.
        return editor.get().stickerView.bitmaps.size();
    }

    @Test
    public void editorsStyleThePreview() {
        TextActivity screen = open();
        TextView preview = screen.findViewById(R.id.textView);
        type(screen, "Hello");
        assertEquals("Hello", preview.getText().toString());

        screen.findViewById(R.id.btn_font).performClick();
        screen.findViewById(R.id.btn_boldfont).performClick();
        assertTrue(preview.getTypeface().isBold());
        assertEquals(R.drawable.btn_bold_hover, shadowOf(screen.findViewById(R.id.btn_boldfont).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.btn_normal, shadowOf(screen.findViewById(R.id.btn_normalfont).getBackground()).getCreatedFromResId());

        ((SeekBar) screen.findViewById(R.id.seekBar)).setProgress(44);
        // Progress 44 is expected as 44 sp, and applyDimension multiplies that by the scaled
        // density. At a scaled density of 2 this would be 88 px; the check allows 0.01 px of
        // difference.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 44, screen.getResources().getDisplayMetrics());
        assertEquals(px, preview.getTextSize(), 0.01f);

        screen.findViewById(R.id.colorCheckBox).performClick();
        // Ticking the colour box should paint the preview text with a linear gradient shader
        // rather than a flat colour.
        assertTrue(preview.getPaint().getShader() instanceof LinearGradient);
    }

    @Test
    public void savedTextBecomesAStickerOnTheCard() {
        TextActivity screen = open();
        type(screen, "Stingy");
        screen.findViewById(R.id.save).performClick();
        assertTrue(screen.isFinishing());
        byte[] bytes = app.getImageBytes();
        // A PNG file's signature has the ASCII letters "PNG" at bytes 1 to 3, after one non-ASCII
        // first byte.
        assertEquals("PNG", new String(bytes, 1, 3));
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        View preview = screen.findViewById(R.id.textviewLayout);
        // This proves that type()'s idle frame laid the preview out, so the size match below
        // compares real sizes.
        assertTrue(preview.getWidth() > 0);
        assertEquals(preview.getWidth(), png.getWidth());
        assertEquals(preview.getHeight(), png.getHeight());
        // Counts pixels with any alpha. At least one shows that the text was drawn and the image
        // is not fully transparent.
        int inked = 0;
        for (int x = 0; x < png.getWidth(); x++) {
            for (int y = 0; y < png.getHeight(); y++) {
                inked += Color.alpha(png.getPixel(x, y)) > 0 ? 1 : 0;
            }
        }
        assertTrue(inked > 0);

        editor.resume();
        assertEquals(1, stickers());
    }

    @Test
    public void emptyTextSavesNothing() {
        TextActivity screen = open();
        screen.findViewById(R.id.save).performClick();
        // Saving with no text leaves the screen open and stores no image bytes.
        assertFalse(screen.isFinishing());
        assertNull(app.getImageBytes());
    }

    @Test
    public void toolbarArrowCancelsWithoutStickerNowOrOnALaterReturn() {
        TextActivity screen = open();
        // The helper's tap on the toolbar arrow is expected to finish the screen without saving.
        HNYFinalGreetingPhotoTest.tapUp(screen);
        assertTrue(screen.isFinishing());
        editor.resume();
        // A second pause and resume checks that nothing left from the cancelled screen turns into
        // a sticker on a later return; the count must stay 0.
        editor.pause().resume(); // e.g. back from the ID-card form
        assertEquals(0, stickers());
    }

    @Test
    public void backKeyKeepsTheScreenOpenAndALaterSaveStillAddsTheSticker() {
        TextActivity screen = open();
        // Back does not finish this screen, so the text typed afterwards can still be saved and
        // added.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        type(screen, "Stingy");
        screen.findViewById(R.id.save).performClick();
        editor.resume();
        assertEquals(1, stickers());
    }
}
