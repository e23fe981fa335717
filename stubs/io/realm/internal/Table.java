/*
 * Stand-in for Realm's io.realm.internal.Table: a table of typed columns. Only what
 * io/realm/DBRaceRealmProxy.java uses is here, so that it compiles; no job of the app reaches it.
 * The cells are kept in memory, and the "native pointer" is the table's number in this process.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmFieldType;

/**
 * Columns with a name, type and nullability, and rows of cells. A new row holds null in a
 * nullable column and zero in the others.
 */
public class Table {
    private static final List<Table> TABLES = new ArrayList<Table>();

    private final String name;
    private final long nativePtr;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<RealmFieldType> columnTypes = new ArrayList<RealmFieldType>();
    private final List<Boolean> columnNullable = new ArrayList<Boolean>();
    private final List<List<Object>> rows = new ArrayList<List<Object>>();
    private String primaryKey = "";

    Table(String name) {
        this.name = name;
        synchronized (TABLES) {
            TABLES.add(this);
            nativePtr = TABLES.size();
        }
    }

    private static Table of(long nativePtr) {
        synchronized (TABLES) {
            return TABLES.get((int) nativePtr - 1);
        }
    }

    public String getName() {
        return name;
    }

    public long getNativeTablePointer() {
        return nativePtr;
    }

    public synchronized long getColumnCount() {
        return columnNames.size();
    }

    public synchronized String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public synchronized RealmFieldType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public synchronized boolean isColumnNullable(long columnIndex) {
        return columnNullable.get((int) columnIndex);
    }

    synchronized long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    /**
     * Adds a column at the end; existing rows get its empty value.
     */
    public synchronized long addColumn(RealmFieldType type, String columnName, boolean nullable) {
        columnNames.add(columnName);
        columnTypes.add(type);
        columnNullable.add(nullable);
        for (List<Object> row : rows) {
            row.add(emptyValue(columnNames.size() - 1));
        }
        return columnNames.size() - 1;
    }

    /**
     * "" means no primary key.
     */
    public synchronized void setPrimaryKey(String columnName) {
        // The name is only stored here: the column is not checked, and nothing stops duplicate
        // keys, both of which Realm's Table enforces.
        primaryKey = columnName;
    }

    private Object emptyValue(int column) {
        if (columnNullable.get(column)) {
            return null;
        }
        switch (columnTypes.get(column)) {
            case INTEGER:
                return 0L;
            case FLOAT:
                return 0f;
            default:
                return "";
        }
    }

    synchronized Object get(long columnIndex, long rowIndex) {
        return rows.get((int) rowIndex).get((int) columnIndex);
    }

    private synchronized void set(long columnIndex, long rowIndex, Object value) {
        if (value == null && !columnNullable.get((int) columnIndex)) {
            throw new IllegalArgumentException("Column '" + getColumnName(columnIndex) + "' is not nullable");
        }
        rows.get((int) rowIndex).set((int) columnIndex, value);
    }

    /**
     * isDefault is ignored by this and the other setters of this stub; Realm's Table passes it on
     * to its native store.
     */
    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        set(columnIndex, rowIndex, null);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setFloat(long columnIndex, long rowIndex, float value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    /**
     * Adds rows empty and returns the index of the first.
     */
    public static long nativeAddEmptyRow(long nativeTablePtr, long rows) {
        Table table = of(nativeTablePtr);
        synchronized (table) {
            long first = table.rows.size();
            for (long i = 0; i < rows; i++) {
                List<Object> row = new ArrayList<Object>();
                for (int c = 0; c < table.columnNames.size(); c++) {
                    row.add(table.emptyValue(c));
                }
                table.rows.add(row);
            }
            return first;
        }
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        of(nativeTablePtr).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        of(nativeTablePtr).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetFloat(long nativeTablePtr, long columnIndex, long rowIndex, float value, boolean isDefault) {
        of(nativeTablePtr).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        of(nativeTablePtr).set(columnIndex, rowIndex, null);
    }
}
