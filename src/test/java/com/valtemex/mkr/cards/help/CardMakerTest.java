package com.valtemex.mkr.cards.help;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import c.d.a0;
import c.d.k0;
import c.d.x;
import c.d.y;
import c.d.z;
import com.valtemex.mkr.cards.Activity.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardMakerTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** The push init that this app's CardMaker made. */
    k0.e push() {
        assertSame(app, k0.builder.context);
        return k0.builder;
    }

    static x notification(JSONObject data) {
        x n = new x();
        n.a = new a0();
        n.a.f = data;
        return n;
    }

    /** Opens a notification with these data through the handler CardMaker registered. */
    Intent open(JSONObject data) {
        z result = new z();
        result.a = notification(data);
        result.b = new y();
        result.b.a = y.a_2.Opened;
        push().openedHandler.a(result);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return next;
    }

    @Test
    public void anOpenedNotificationOpensHomeWithItsUrl() throws Exception {
        assertEquals("https://example.com", open(new JSONObject("{\"openURL\": \"https://example.com\"}")).getStringExtra("openURL"));
    }

    @Test
    public void anOpenedNotificationWithoutUrlOpensHomeWithNone() throws Exception {
        assertNull(open(null).getStringExtra("openURL"));
        assertNull(open(new JSONObject("{\"customkey\": \"k\"}")).getStringExtra("openURL"));
    }

    @Test
    public void aReceivedNotificationOpensNothing() throws Exception {
        push().receivedHandler.a(notification(new JSONObject("{\"customkey\": \"k\", \"openURL\": \"https://example.com\"}")));
        push().receivedHandler.a(notification(null));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
