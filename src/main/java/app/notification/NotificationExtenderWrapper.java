/*
 * Notification extender whose extend returns the same builder untouched, so applying it leaves the
 * notification exactly as already configured.
 */
package app.notification;

import androidx.core.app.NotificationCompat;

import com.dralatra.webview.pro.OneSignal.NotificationExtenderExample;

public class NotificationExtenderWrapper implements NotificationCompat.Extender {
    public NotificationExtenderWrapper(NotificationExtenderExample notificationExtenderExample) {
    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        return builder;
    }
}
