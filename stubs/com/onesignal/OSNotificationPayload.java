// Stand-in for the OneSignal push SDK's notification payload: plain fields, named as the app reads
// them.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String notificationID;
    public String groupKey;
    public String contentAvailable;
    /** Extra data, such as customkey and openURL. */
    public JSONObject additionalData;
    public String sound;
    public String bigPicture;
    public String smallIcon;
    public String largeIcon;
    public String firstMessage;
    public String fromProjectNumber;
    public int lockScreenVisibility;
    public String collapseId;
    public String priority;
    public String subText;
    public String title;
}
