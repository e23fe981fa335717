/*
 * Stand-in for Realm's io.realm.Realm. Only what io/realm/DBRaceRealmProxy.java uses is here, so
 * that it compiles; no job of the app reaches it. There is no object store behind it: the app
 * never opens a Realm, and making managed objects throws.
 */
package io.realm;

import java.util.List;

import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

/**
 * A Realm on one thread. Its tables live in its SharedRealm.
 */
public class Realm extends BaseRealm {

    Realm(SharedRealm sharedRealm) {
        super(sharedRealm);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        // This stub always throws, whereas Realm copies the object into the Realm and returns the
        // managed copy.
        throw new UnsupportedOperationException("No Realm object store in this build");
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue,
                                                  List<String> excludeFields) {
        // This stub always throws, whereas Realm adds a row and returns a managed object for it.
        throw new UnsupportedOperationException("No Realm object store in this build");
    }

    /**
     * The table of a model class, named class_ and the class's simple name.
     */
    Table getTable(Class<? extends RealmModel> clazz) {
        return sharedRealm.getTable("class_" + clazz.getSimpleName());
    }
}
