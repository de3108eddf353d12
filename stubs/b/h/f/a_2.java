// Stand-in for AndroidX's ContextCompat (obfuscated as b.h.f.a_2): the permission check, handed on
// to the platform.
package b.h.f;

import android.content.Context;

public class a_2 {

    /**
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
