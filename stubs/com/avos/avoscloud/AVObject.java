/*
 * Stand-in for the hosted backend SDK (com.avos.avoscloud): a row of a backend class, saved into
 * the in-process store (LocalStore) instead of a hosted backend.
 */
package com.avos.avoscloud;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A backend object: its class name, an objectId given on first save, createdAt/updatedAt and the
 * fields put into it. Only the keys put since the last save are written by the next save.
 */
public class AVObject {

    final String className;
    String objectId;
    Date createdAt;
    Date updatedAt;
    final Map<String, Object> data = new HashMap<>();
    final Set<String> dirty = new HashSet<>();

    public AVObject(String className) {
        this.className = className;
    }

    /** A pointer to the row className/objectId; save() stores it under that id. */
    public static AVObject createWithoutData(String className, String objectId) {
        AVObject o = LocalStore.newObject(className);
        o.objectId = objectId;
        return o;
    }

    public String getObjectId() {
        return objectId;
    }

    public void put(String key, Object value) {
        data.put(key, value);
        dirty.add(key);
    }

    public String getString(String key) {
        Object v = data.get(key);
        return v instanceof String ? (String) v : null;
    }

    public int getInt(String key) {
        Object v = data.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public double getDouble(String key) {
        Object v = data.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(data.get(key));
    }

    /** An ArrayList when read from the backend; null when the field is missing. */
    @SuppressWarnings("rawtypes")
    public List getList(String key) {
        Object v = data.get(key);
        return v instanceof List ? (List) v : null;
    }

    public AVObject getAVObject(String key) {
        Object v = data.get(key);
        return v instanceof AVObject ? (AVObject) v : null;
    }

    public AVUser getAVUser(String key) {
        Object v = data.get(key);
        return v instanceof AVUser ? (AVUser) v : null;
    }

    public AVFile getAVFile(String key) {
        Object v = data.get(key);
        return v instanceof AVFile ? (AVFile) v : null;
    }

    /** Blocking: stores the object (uploading its unsaved files first). */
    public void save() throws AVException {
        LocalStore.save(this);
    }

    public void saveInBackground() {
        saveInBackground(null);
    }

    public void saveInBackground(final SaveCallback callback) {
        AVException error = null;
        // The SDK saves on a background thread; here the save runs on the caller's thread before
        // this returns, and only the callback is posted.
        try {
            save();
        } catch (AVException e) {
            error = e;
        }
        final AVException e = error;
        if (callback != null) {
            LocalStore.post(new Runnable() {
                @Override
                public void run() {
                    callback.done(e);
                }
            });
        }
    }

    public void deleteInBackground(final DeleteCallback callback) {
        final AVException e = objectId == null ? new AVException(104, "对象尚未保存") : null;
        if (e == null) {
            // The row is removed at once on the caller's thread, unlike the SDK's background
            // delete.
            LocalStore.remove(className, objectId);
        }
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                callback.done(e);
            }
        });
    }
}
