/*
 * Stand-in for Realm's io.realm.RealmSchema: the classes of a Realm and their column indices.
 * Only what io/realm/DBRaceRealmProxy.java uses is here, so that it compiles; no job of the app
 * reaches it.
 */
package io.realm;

import java.util.HashMap;
import java.util.Map;

import io.realm.internal.ColumnInfo;

/**
 * The class schemas by name, and the column indices of each model class.
 */
public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<String, RealmObjectSchema>();
    final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos =
            new HashMap<Class<? extends RealmModel>, ColumnInfo>();

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        // This stub replaces a class of the same name, whereas Realm's create throws when the
        // class already exists.
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return columnInfos.get(clazz);
    }
}
