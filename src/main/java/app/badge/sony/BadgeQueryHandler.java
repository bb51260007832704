/*
 * AsyncQueryHandler bound to the given content resolver, adding no behavior of its own.
 */
package app.badge.sony;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class BadgeQueryHandler extends AsyncQueryHandler {
    public BadgeQueryHandler(SonyHomeBadger badger, ContentResolver resolver) {
        super(resolver);
    }
}
