/*
 * Stand-in for Realm's io.realm.RealmObjectSchema: one class of the schema. Only what
 * io/realm/DBRaceRealmProxy.java uses is here, so that it compiles; no job of the app reaches it.
 */
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A class name and its properties, by name.
 */
public class RealmObjectSchema {
    final String className;
    final Map<String, Property> properties = new LinkedHashMap<String, Property>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public RealmObjectSchema add(Property property) {
        properties.put(property.name, property);
        return this;
    }
}
