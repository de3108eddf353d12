/*
 * Taps each home button and checks which screen it starts: Create opens EditActivity and My
 * Creation opens MyCreation. Each getNextStartedActivity call removes the intent it returns, so
 * the second check sees only the second tap's intent.
 */
package com.valtemex.mkr.cards.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.gremacorp.stingymen.R;
import com.valtemex.mkr.cards.photoedit.EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void homeOpensTheEditorAndMyCreations() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnCreate).performClick();
        assertEquals(EditActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btnMyCreation).performClick();
        assertEquals(MyCreation.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
