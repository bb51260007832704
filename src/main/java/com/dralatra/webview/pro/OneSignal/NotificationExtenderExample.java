/*
 * Subclass of f0 that adds no members of its own.
 */
package com.dralatra.webview.pro.OneSignal;

import e.c.f0;

public class NotificationExtenderExample extends f0 {
}
