/*
 * Contract for pushing a counter value to a given component, which may fail with BadgeException,
 * and for listing the package names a handler applies to.
 */
package app.badge;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface BadgeHandler {
    void updateBadge(Context context, ComponentName componentName, int counter) throws BadgeException;

    List<String> getPackageNames();
}
