package app.notification;

import c.g.e.k;

import com.dralatra.webview.pro.OneSignal.NotificationExtenderExample;

public class NotificationExtenderWrapper implements k {
    public NotificationExtenderWrapper(NotificationExtenderExample notificationExtenderExample) {
    }
}
