/*
 * Stand-in for Realm's io.realm.RealmObject: the base of a Realm model class. Only what
 * io/realm/DBRaceRealmProxy.java uses is here, so that it compiles; no job of the app reaches it.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;

/**
 * Base class of the Realm models.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * An unmanaged object is always valid; a managed one while it still has its Realm and row.
     */
    public static boolean isValid(RealmModel object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
            return state != null && state.getRealm$realm() != null && state.getRow$realm() != null;
        }
        // Here null gives false; Realm's isValid returns true for every object that is not a
        // proxy.
        return object != null;
    }
}
