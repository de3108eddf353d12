// Stand-in for the OneSignal push SDK's open result: the notification and the action taken on it.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
