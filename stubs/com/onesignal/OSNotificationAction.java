// Stand-in for the OneSignal push SDK's notification action: what the user did with it, and the id
// of a pressed button.
package com.onesignal;

public class OSNotificationAction {
    public ActionType type;
    public String actionID;

    public enum ActionType {
        Opened, ActionTaken
    }
}
