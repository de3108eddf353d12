// Stand-in for Google Mobile Ads' AdListener (obfuscated as c.c.b.b.a.c_2): callbacks that do
// nothing until overridden.
package c.c.b.b.a;

public abstract class c_2 {

    /**
     * The ad loaded.
     */
    public void M() {
    }

    /**
     * The ad was closed.
     */
    public void J() {
    }

    /**
     * The ad failed to load.
     */
    public void a(l error) {
    }
}
