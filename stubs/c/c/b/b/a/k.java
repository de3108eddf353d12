// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated as c.c.b.b.a.k). No ad server answers
// here: every load reports a "No fill" failure to the listener, posted on the main looper.
package c.c.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class k {
    public final Context context;
    public String adUnitId;
    public c_2 listener;
    /**
     * Loads and shows the ad.
     */
    public final Loader a = new Loader();

    public k(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public class Loader {

        /**
         * The listener is read when the failure is delivered, so one set after this call still
         * hears it.
         */
        public void a(e.Request request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.a(new l("No fill"));
                    }
                }
            });
        }

        /**
         * Shows a loaded ad; none ever loads, so nothing shows.
         */
        public void b() {
        }
    }
}
