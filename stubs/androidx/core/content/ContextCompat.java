// Stand-in for AndroidX's ContextCompat: the permission check, handed on to the platform.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    /**
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
