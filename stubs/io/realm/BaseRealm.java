/*
 * Stand-in for Realm's io.realm.BaseRealm: what an open Realm shares with its objects. Only what
 * io/realm/DBRaceRealmProxy.java uses is here, so that it compiles; no job of the app reaches it.
 */
package io.realm;

import java.util.List;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

/**
 * An open Realm: its file path, the thread that opened it and its schema.
 */
abstract class BaseRealm {

    /**
     * The context a new proxy reads while it is being built, set for the current thread.
     */
    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>();

    final long threadId;
    final RealmSchema schema = new RealmSchema();
    final SharedRealm sharedRealm;

    BaseRealm(SharedRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
        this.threadId = Thread.currentThread().getId();
    }

    public String getPath() {
        return sharedRealm.getPath();
    }

    /**
     * Throws when the Realm is used from another thread than the one that opened it.
     */
    protected void checkIfValid() {
        // Only the thread is checked here; Realm's checkIfValid also throws once the Realm has
        // been closed.
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread.");
        }
    }

    /**
     * What a proxy takes over when it is built: its Realm, row, column indices and options.
     */
    static final class RealmObjectContext {
        private final BaseRealm realm;
        private final Row row;
        private final ColumnInfo columnInfo;
        private final boolean acceptDefaultValue;
        private final List<String> excludeFields;

        RealmObjectContext(BaseRealm realm, Row row, ColumnInfo columnInfo,
                           boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }
    }
}
