// Stand-in for Google Mobile Ads' AdRequest (obfuscated as c.c.b.b.a.e): a request carrying
// nothing, built by e.a_2.
package c.c.b.b.a;

public class e {
    /**
     * What an interstitial load takes.
     */
    public final Request a;

    public e(a_2 builder) {
        this.a = new Request();
    }

    public static class Request {
    }

    /**
     * The request builder.
     */
    public static class a_2 {

        public e a() {
            return new e(this);
        }
    }
}
