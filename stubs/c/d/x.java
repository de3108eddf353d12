// Stand-in for the OneSignal push SDK's notification (obfuscated as c.d.x): holds its payload.
package c.d;

public class x {
    public a0 a;

    public x() {
    }
}
