// Stand-in for AndroidX's ActivityCompat (obfuscated as b.h.e.a_2): the permission request, handed
// on to the platform.
package b.h.e;

import android.app.Activity;

public class a_2 {

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
