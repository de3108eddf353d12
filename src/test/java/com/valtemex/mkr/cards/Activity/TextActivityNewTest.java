/*
 * Checks the text form opened from the editor. Filled fields show up on the editor's card and
 * close the form, while any blank field keeps the form open with a toast and leaves the card as it
 * was. fillAndSave runs the whole round trip, from the editor's button through the form's Save.
 */
package com.valtemex.mkr.cards.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import app.network.NetworkCheckerTest;

import com.gremacorp.stingymen.R;
import com.valtemex.mkr.cards.photoedit.EditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextActivityNewTest {
    /**
     * FIELDS and CARD are parallel: the text typed in FIELDS[i] must appear in CARD[i], so both
     * must keep the same order and length.
     */
    static final int[] FIELDS = {R.id.etName, R.id.etPosition, R.id.etBranch, R.id.etID};
    static final int[] CARD = {R.id.tvName, R.id.tvPosition, R.id.tvBranch, R.id.tvId};

    EditActivity editor;

    @Before
    public void openEditor() {
        // the editor checks the network on create; Robolectric's default networks have no type names
        NetworkCheckerTest.setNetworks(NetworkCheckerTest.network(ConnectivityManager.TYPE_WIFI, "WIFI", true));
        editor = Robolectric.buildActivity(EditActivity.class).setup().get();
    }

    /** Opens the form the way the editor does, fills it and taps Save. */
    Activity fillAndSave(String... values) {
        editor.findViewById(R.id.button_text_new).performClick();
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(TextActivityNew.class.getName(), started.getComponent().getClassName());
        // The form is built from the editor's own intent, so it gets the same extras the editor
        // sent.
        Activity form = Robolectric.buildActivity(TextActivityNew.class, started).setup().get();
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) form.findViewById(FIELDS[i])).setText(values[i]);
        }
        form.findViewById(R.id.btnSave).performClick();
        return form;
    }

    String card(int i) {
        return ((TextView) editor.findViewById(CARD[i])).getText().toString();
    }

    @Test
    public void savePutsEachFieldOnTheCardAndCloses() {
        String[] values = {"Ann Lee", "Treasurer", "Accra", "0042"};
        assertTrue(fillAndSave(values).isFinishing());
        for (int i = 0; i < CARD.length; i++) {
            assertEquals(values[i], card(i));
        }
    }

    @Test
    public void anyEmptyFieldKeepsFormOpenAndCardUnchanged() {
        // Blanks one field at a time: with four fields, four rounds each have exactly one empty
        // value.
        for (int empty = 0; empty < FIELDS.length; empty++) {
            String[] values = {"n", "p", "b", "i"};
            values[empty] = "";
            // Resetting toasts makes the next check see only this round's toast.
            ShadowToast.reset();
            Activity form = fillAndSave(values);
            assertEquals("Fill All Fields", ShadowToast.getTextOfLatestToast());
            assertFalse(form.isFinishing());
            // The same editor serves every round, so the card must still be blank after all the
            // earlier failed saves too.
            for (int i = 0; i < CARD.length; i++) {
                assertEquals("", card(i));
            }
        }
    }
}
