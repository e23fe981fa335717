/*
 * Stand-in for Realm's io.realm.RealmFieldType: the column types DBRace uses. Only what
 * io/realm/DBRaceRealmProxy.java uses is here, so that it compiles; no job of the app reaches it.
 */
package io.realm;

public enum RealmFieldType {
    INTEGER,
    FLOAT,
    STRING
}
