// Stand-in for the push SDK's Sony badge class: this code only names it as a parameter type, and
// the served SDK would bring Firebase and Play services with it.
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
