/*
 * Checks the push handlers the application registers with OneSignal at start. open hands the
 * opened handler a built open result. It then expects HomeActivity to start from the application
 * as a new task, carrying any openURL value from the notification's additional data. A
 * notification that is only received must start nothing.
 */
package com.valtemex.mkr.cards.help;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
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
    OneSignal.Builder push() {
        // The builder must have been made with this application as its context.
        assertSame(app, OneSignal.builder.context);
        return OneSignal.builder;
    }

    static OSNotification notification(JSONObject data) {
        OSNotification n = new OSNotification();
        n.payload = new OSNotificationPayload();
        n.payload.additionalData = data;
        return n;
    }

    /** Opens a notification with these data through the handler CardMaker registered. */
    Intent open(JSONObject data) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = notification(data);
        result.action = new OSNotificationAction();
        result.action.type = OSNotificationAction.ActionType.Opened;
        // Calls the handler directly, as if the user had opened the notification.
        push().openedHandler.notificationOpened(result);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // An activity started from the application context rather than from an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return next;
    }

    @Test
    public void anOpenedNotificationOpensHomeWithItsUrl() throws Exception {
        assertEquals("https://example.com", open(new JSONObject("{\"openURL\": \"https://example.com\"}")).getStringExtra("openURL"));
    }

    @Test
    public void anOpenedNotificationWithoutUrlOpensHomeWithNone() throws Exception {
        // Both null data and data without an openURL key must give an intent with no openURL
        // extra.
        assertNull(open(null).getStringExtra("openURL"));
        assertNull(open(new JSONObject("{\"customkey\": \"k\"}")).getStringExtra("openURL"));
    }

    @Test
    public void aReceivedNotificationOpensNothing() throws Exception {
        push().receivedHandler.notificationReceived(notification(new JSONObject("{\"customkey\": \"k\", \"openURL\": \"https://example.com\"}")));
        // Neither data with a URL nor null data may start a screen on receipt.
        push().receivedHandler.notificationReceived(notification(null));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
