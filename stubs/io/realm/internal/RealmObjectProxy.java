/*
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy: what every managed object offers. Only
 * what io/realm/DBRaceRealmProxy.java uses is here, so that it compiles; no job of the app reaches
 * it.
 */
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    ProxyState<?> realmGet$proxyState();

    /**
     * An unmanaged copy and the smallest depth at which its source was reached.
     */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
