// Stand-in for the Sony launcher badger of OneSignal's bundled ShortcutBadger: only its type is
// used.
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
