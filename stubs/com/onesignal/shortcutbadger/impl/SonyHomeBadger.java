// Stand-in for the push SDK under the names this code uses (the SDK is not served and its server
// can't be reached here).
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
