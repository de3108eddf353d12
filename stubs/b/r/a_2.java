// Stand-in for AndroidX's MultiDex (obfuscated as b.r.a_2).
package b.r;

import android.content.Context;

public class a_2 {

    /**
     * Multidex install: Android 5 and later load every dex file themselves, so there is nothing to
     * do.
     */
    public static void b(Context context) {
    }
}
