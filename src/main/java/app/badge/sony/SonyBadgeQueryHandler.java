/*
 * Asynchronous query handler bound to the given ContentResolver, adding no callbacks beyond those
 * AsyncQueryHandler already defines.
 */
package app.badge.sony;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class SonyBadgeQueryHandler extends AsyncQueryHandler {
    public SonyBadgeQueryHandler(SonyHomeBadger badger, ContentResolver resolver) {
        super(resolver);
    }
}
