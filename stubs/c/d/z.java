// Stand-in for the OneSignal push SDK's open result (obfuscated as c.d.z): the notification and
// the action taken on it.
package c.d;

public class z {
    public x a;
    public y b;

    public z() {
    }
}
