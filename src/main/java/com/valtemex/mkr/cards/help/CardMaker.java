/*
 * Application subclass created once per process, before any activity. attachBaseContext installs
 * MultiDex first. onCreate then starts OneSignal push with the handlers below, gives the
 * BitmapProcessor singleton the application context, and increments a launch counter in shared
 * preferences. The instance also holds a byte array and an enabled flag through plain setters and
 * getters, both kept only in memory. Opening a notification starts HomeActivity and passes any
 * "openURL" value from the payload.
 */
package com.valtemex.mkr.cards.help;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import androidx.multidex.MultiDex;

import app.editor.bitmap.BitmapProcessor;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.valtemex.mkr.cards.Activity.HomeActivity;

import org.json.JSONObject;

public class CardMaker extends Application {
    public boolean enabled;
    /**
     * setImageBytes stores the caller's array reference directly, so the setter and later getters
     * share one array; it is lost when the process ends.
     */
    public byte[] imageBytes;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public int launchCount;

    public void setImageBytes(byte[] vBytes) {
        imageBytes = vBytes;
    }

    public byte[] getImageBytes() {
        return imageBytes;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext, which runs before onCreate, so classes in secondary dex files
        // can load before any other setup.
        MultiDex.install(this);
    }

    public void handleUri(Uri uri) {
    }

    /**
     * Stores the enabled flag.
     *
     * @param enabled enabled or disabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the stored enabled flag.
     *
     * @return true if enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void onStateChanged(boolean enabled) {

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Push notification setup with received and opened handlers
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.setNotificationReceivedHandler(new NotificationReceivedHandler());
        builder.setNotificationOpenedHandler(new NotificationOpenedHandler());
        // Incoming notifications appear in the notification shade even while the app is in the
        // foreground.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();

        // Passes the application context rather than an activity, so the singleton does not hold
        // on to a screen.
        BitmapProcessor.getInstance().setContext(getApplicationContext());

        final String PREFS = "myprefadmob";
        getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The launch counter lives under key "appcounter" in this preferences file.
        prefs = getSharedPreferences("Birthday Photo Maker with Songs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        launchCount = prefs.getInt("appcounter", 0);
        // A missing key reads as 0, so the first launch stores 1; a stored 4 becomes 5.
        launchCount = launchCount + 1;
        prefsEditor.putInt("appcounter", launchCount);
        // commit writes synchronously, so the new count is on disk before onCreate returns.
        prefsEditor.commit();
    }

    /**
     * Reads the payload and only logs the notification ID and any "customkey" value.
     */
    public class NotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {

        @Override
        public void notificationReceived(OSNotification notification) {
            OSNotificationPayload payload = notification.payload;
            JSONObject data = payload.additionalData;
            String notificationID = payload.notificationID;
            String groupKey = payload.groupKey;
            String contentAvailable = payload.contentAvailable;
            String sound = payload.sound;
            String bigPicture = payload.bigPicture;
            String smallIcon = payload.smallIcon;
            String largeIcon = payload.largeIcon;
            String firstMessage = payload.firstMessage;
            String fromProjectNumber = payload.fromProjectNumber;
            int lockScreenVisibility = payload.lockScreenVisibility;
            String collapseId = payload.collapseId;
            String priority = payload.priority;
            String subText = payload.subText;
            String title = payload.title;

            Log.i("OneSignalExample", "NotificationID received: " + notificationID);
            String customKey;

            if (data != null) {
                // The null fallback makes an absent key return null, so the check below tells a
                // missing key apart from a present one.
                customKey = data.optString("customkey", null);
                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
            }
        }
    }

    public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            // The user's action on the notification; the code below checks whether it was a button
            // press.
            OSNotificationAction action = result.action;
            OSNotificationAction.ActionType actionType = action.type;
            OSNotificationPayload payload = result.notification.payload;
            JSONObject data = payload.additionalData;
            String notificationID = payload.notificationID;
            String openURL = null;


            if (data != null) {
                String customkey = data.optString("customkey", null);
                // Stays null when the payload has no data or no "openURL" key, and is then passed
                // to HomeActivity as a null extra.
                openURL = data.optString("openURL", null);

                if (customkey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customkey);

                if (openURL != null) {
                    Log.i("OneSignalExample", "openURL to webview with URL value: " + openURL);
                }
            }

            // ActionTaken means one of the notification's buttons was pressed, as opposed to the
            // notification itself being tapped.
            if (actionType == OSNotificationAction.ActionType.ActionTaken) {
                Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
                if (result.action.actionID.equals("id1"))
                    Log.i("OneSignalExample", "button id called: " + result.action.actionID);
                else
                    Log.i("OneSignalExample", "button id called: " + result.action.actionID);
            }

            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            // NEW_TASK is required because the activity is started from the application context.
            // REORDER_TO_FRONT brings an existing HomeActivity to the front instead of stacking a
            // new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("openURL", openURL);
            Log.i("OneSignalExample", "openURL = " + openURL);

            startActivity(intent);
        }
    }
}
