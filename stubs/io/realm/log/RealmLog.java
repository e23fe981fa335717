/*
 * Stand-in for Realm's io.realm.log.RealmLog. Only what io/realm/DBRaceRealmProxy.java uses is
 * here, so that it compiles; no job of the app reaches it.
 */
package io.realm.log;

import android.util.Log;

public final class RealmLog {

    private RealmLog() {
    }

    /**
     * Writes a String.format message to the Android debug log.
     */
    public static void debug(String message, Object... args) {
        // Always logs, unlike Realm, which filters by level.
        Log.d("REALM", String.format(message, args));
    }
}
