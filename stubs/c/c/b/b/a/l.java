// Stand-in for Google Mobile Ads' LoadAdError (obfuscated as c.c.b.b.a.l): why an ad did not load.
package c.c.b.b.a;

public class l {
    /**
     * The message, for example "No fill".
     */
    public String a;

    public l(String message) {
        this.a = message;
    }

    @Override
    public String toString() {
        return a;
    }
}
