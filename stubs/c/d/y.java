// Stand-in for the OneSignal push SDK's notification action (obfuscated as c.d.y): what the user
// did with it, and the id of a pressed button.
package c.d;

public class y {
    public a_2 a;
    /**
     * The pressed button's id.
     */
    public String b;

    public y() {
    }

    public enum a_2 {
        Opened, ActionTaken
    }
}
