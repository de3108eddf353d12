// Stand-in for AndroidX's MultiDex.
package androidx.multidex;

import android.content.Context;

public class MultiDex {

    /**
     * Android 5 and later load every dex file themselves, so there is nothing to do.
     */
    public static void install(Context context) {
    }
}
