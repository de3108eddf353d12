// Stand-in for Google Mobile Ads' AdSize (obfuscated as c.c.b.b.a.f): a banner size in dp.
package c.c.b.b.a;

import android.content.Context;

public class f {
    public final int width;
    public final int height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An adaptive banner size for that width: a sixth-and-a-bit of it, kept between 50 and 90 dp.
     */
    public static f a(Context context, int widthDp) {
        int width = Math.max(0, widthDp);
        int height = Math.min(90, Math.max(50, Math.round(width / 6.4f)));
        return new f(width, height);
    }
}
