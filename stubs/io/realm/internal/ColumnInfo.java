/*
 * Stand-in for Realm's io.realm.internal.ColumnInfo: the column indices of one class. Only what
 * io/realm/DBRaceRealmProxy.java uses is here, so that it compiles; no job of the app reaches it.
 */
package io.realm.internal;

import java.util.Collections;
import java.util.Map;

import io.realm.exceptions.RealmMigrationNeededException;

/**
 * Column indices by field name, found in a table.
 */
public abstract class ColumnInfo implements Cloneable {
    private Map<String, Long> indicesMap = Collections.emptyMap();

    /**
     * The index of a column of the table; a missing column means the file needs a migration.
     */
    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        long index = table.getColumnIndex(columnName);
        if (index == -1) {
            throw new RealmMigrationNeededException(realmPath,
                    "Field '" + columnName + "' not found for type " + className);
        }
        return index;
    }

    public Map<String, Long> getIndicesMap() {
        return indicesMap;
    }

    protected final void setIndicesMap(Map<String, Long> indicesMap) {
        this.indicesMap = Collections.unmodifiableMap(indicesMap);
    }

    public abstract void copyColumnInfoFrom(ColumnInfo other);

    @Override
    public ColumnInfo clone() {
        try {
            return (ColumnInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
