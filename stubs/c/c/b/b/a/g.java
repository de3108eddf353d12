// Stand-in for Google Mobile Ads' AdView (obfuscated as c.c.b.b.a.g): an empty banner view. No ad
// server answers, so a load shows nothing.
package c.c.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

public class g extends FrameLayout {
    public String adUnitId;
    public f adSize;

    public g(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void a(e request) {
    }
}
