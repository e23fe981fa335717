/*
 * Stand-in for Realm's io.realm.exceptions.RealmMigrationNeededException. Only what
 * io/realm/DBRaceRealmProxy.java uses is here, so that it compiles; no job of the app reaches it.
 */
package io.realm.exceptions;

/**
 * A Realm file whose tables do not match the model classes.
 */
public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        // The path goes into the message here; Realm's exception keeps it apart.
        super(detailMessage + " (" + canonicalRealmPath + ")");
    }
}
