// Stand-in for the OneSignal push SDK's entry point: keeps the handlers it is given. No push server
// delivers here; a test can reach them through OneSignal.builder.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /**
     * The builder of the last init, with its handlers.
     */
    public static Builder builder;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    /**
     * How a notification shows while the app is open.
     */
    public enum OSInFocusDisplayOption {
        Notification
    }

    public static class Builder {
        public final Context context;
        public NotificationReceivedHandler receivedHandler;
        public NotificationOpenedHandler openedHandler;
        public OSInFocusDisplayOption displayOption;
        public boolean unsubscribeWhenNotificationsAreDisabled;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler receivedHandler) {
            this.receivedHandler = receivedHandler;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler openedHandler) {
            this.openedHandler = openedHandler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        /**
         * Keeps this builder in OneSignal.builder.
         */
        public void init() {
            OneSignal.builder = this;
        }
    }
}
