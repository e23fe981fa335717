/*
 * Stand-in for the hosted backend SDK (com.avos.avoscloud): the in-process store that replaces
 * the hosted backend. Rows live in static maps guarded by this class's lock, so what one screen
 * saves another finds.
 */
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * The backend's data: rows by class name and objectId, user passwords, uploaded files and the SMS
 * codes sent. A row holds stored values only (no AVObject, AVFile or caller's list), plus
 * "objectId", "createdAt" and "updatedAt", so changing an object in memory changes no row.
 */
final class LocalStore {

    /** Row keys the store sets itself; put() of them is not saved. */
    static final String ID = "objectId", CREATED = "createdAt", UPDATED = "updatedAt";

    /**
     * Every table, like the password, file and code maps below, lives only in memory, so all saved
     * rows are gone when the process ends, unlike the hosted backend, which keeps them on its
     * server.
     */
    private static final Map<String, Map<String, Map<String, Object>>> TABLES = new HashMap<>();
    /** _User objectId -> password. */
    static final Map<String, String> PASSWORDS = new HashMap<>();
    /** file objectId -> {name, absolute path of the kept copy}. */
    static final Map<String, String[]> FILES = new HashMap<>();
    /** phone -> code, for sign-up/login and for password reset; INBOX: phone -> last code sent. */
    static final Map<String, String> LOGIN_CODES = new HashMap<>();
    static final Map<String, String> RESET_CODES = new HashMap<>();
    static final Map<String, String> INBOX = new HashMap<>();

    private static long lastTime;
    private static File folder;

    private LocalStore() {
    }

    /** A stored pointer to a row. */
    static final class Ref {
        final String className;
        final String id;

        Ref(String className, String id) {
            this.className = className;
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Ref && Objects.equals(className, ((Ref) o).className)
                    && Objects.equals(id, ((Ref) o).id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(className, id);
        }
    }

    /** A stored reference to an uploaded file. */
    static final class FileRef {
        final String id;

        FileRef(String id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof FileRef && Objects.equals(id, ((FileRef) o).id);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(id);
        }
    }

    static synchronized String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    /** Now, strictly later than any time handed out before, so createdAt orders saves. */
    static synchronized Date now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return new Date(lastTime);
    }

    /** The folder that holds uploaded files, one per process. */
    static synchronized File folder() throws IOException {
        if (folder == null || !folder.isDirectory()) {
            folder = Files.createTempDirectory("avoscloud-files").toFile();
            folder.deleteOnExit();
        }
        return folder;
    }

    /** Delivers a callback on the main thread, after the calling method has returned. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A snapshot of the rows of a class, in creation order. */
    static synchronized List<Map<String, Object>> rows(String className) {
        Map<String, Map<String, Object>> table = TABLES.get(className);
        return table == null ? new ArrayList<Map<String, Object>>() : new ArrayList<>(table.values());
    }

    static synchronized void remove(String className, String id) {
        Map<String, Map<String, Object>> table = TABLES.get(className);
        if (table != null) {
            table.remove(id);
        }
    }

    /**
     * Saves the object's changed keys into its row (created on first save, under the object's id
     * if it has one), uploading unsaved files and saving unsaved objects it holds first.
     */
    static synchronized void save(AVObject o) throws AVException {
        for (String key : new ArrayList<>(o.dirty)) {
            prepare(o.data.get(key));
        }
        Map<String, Map<String, Object>> table = TABLES.get(o.className);
        if (table == null) {
            table = new LinkedHashMap<>();
            TABLES.put(o.className, table);
        }
        if (o.objectId == null) {
            o.objectId = newId();
        }
        Date now = now();
        Map<String, Object> row = table.get(o.objectId);
        if (row == null) {
            row = new HashMap<>();
            row.put(ID, o.objectId);
            row.put(CREATED, now);
            table.put(o.objectId, row);
        }
        for (String key : o.dirty) {
            if (ID.equals(key) || CREATED.equals(key) || UPDATED.equals(key)) {
                continue;
            }
            Object value = o.data.get(key);
            if (value == null) {
                row.remove(key);
            } else {
                row.put(key, toStored(value));
            }
        }
        row.put(UPDATED, now);
        o.createdAt = new Date(((Date) row.get(CREATED)).getTime());
        o.updatedAt = new Date(now.getTime());
        o.dirty.clear();
    }

    private static void prepare(Object value) throws AVException {
        if (value instanceof AVFile) {
            ((AVFile) value).save();
        } else if (value instanceof AVObject && ((AVObject) value).objectId == null) {
            ((AVObject) value).save();
        } else if (value instanceof Collection) {
            for (Object o : (Collection<?>) value) {
                prepare(o);
            }
        }
    }

    /** The store's own copy of a value: objects become pointers, files references. */
    static Object toStored(Object value) {
        if (value instanceof AVObject) {
            return new Ref(((AVObject) value).className, ((AVObject) value).objectId);
        } else if (value instanceof AVFile) {
            return new FileRef(((AVFile) value).getObjectId());
        } else if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        } else if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) value) {
                list.add(toStored(o));
            }
            return list;
        } else if (value instanceof Map) {
            Map<Object, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put(e.getKey(), toStored(e.getValue()));
            }
            return map;
        }
        return value;
    }

    static AVObject newObject(String className) {
        return "_User".equals(className) ? new AVUser() : new AVObject(className);
    }

    /**
     * A new object from a row. A pointer named by an include path (dotted for deeper levels)
     * comes with its row's fields; any other pointer holds only its objectId.
     */
    static synchronized AVObject toObject(String className, Map<String, Object> row, Collection<String> includes) {
        AVObject o = newObject(className);
        o.objectId = (String) row.get(ID);
        o.createdAt = new Date(((Date) row.get(CREATED)).getTime());
        o.updatedAt = new Date(((Date) row.get(UPDATED)).getTime());
        for (Map.Entry<String, Object> e : row.entrySet()) {
            String key = e.getKey();
            if (ID.equals(key) || CREATED.equals(key) || UPDATED.equals(key)) {
                continue;
            }
            boolean included = false;
            List<String> deeper = new ArrayList<>();
            for (String path : includes) {
                if (path.equals(key)) {
                    included = true;
                } else if (path.startsWith(key + ".")) {
                    included = true;
                    deeper.add(path.substring(key.length() + 1));
                }
            }
            o.data.put(key, fromStored(e.getValue(), included, deeper));
        }
        return o;
    }

    private static Object fromStored(Object value, boolean included, List<String> deeper) {
        if (value instanceof Ref) {
            Ref ref = (Ref) value;
            Map<String, Map<String, Object>> table = TABLES.get(ref.className);
            Map<String, Object> row = table == null ? null : table.get(ref.id);
            if (included && row != null) {
                return toObject(ref.className, row, deeper);
            }
            AVObject pointer = newObject(ref.className);
            pointer.objectId = ref.id;
            return pointer;
        } else if (value instanceof FileRef) {
            String id = ((FileRef) value).id;
            String[] file = FILES.get(id);
            return file == null ? null : new AVFile(file[0], id, file[1]);
        } else if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        } else if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) {
                list.add(fromStored(o, included, deeper));
            }
            return list;
        } else if (value instanceof Map) {
            Map<Object, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put(e.getKey(), fromStored(e.getValue(), included, deeper));
            }
            return map;
        }
        return value;
    }

    /** whereEqualTo: numbers by value, pointers by class and id; on an array, any element. */
    static boolean matches(Object stored, Object wanted) {
        if (stored instanceof List && !(wanted instanceof List)) {
            for (Object o : (List<?>) stored) {
                if (same(o, wanted)) {
                    return true;
                }
            }
            return false;
        }
        return same(stored, wanted);
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    /** Ordering of stored values: missing first, numbers by value, else natural order. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        return a.toString().compareTo(b.toString());
    }

    /** Empties the store, deletes the kept files and forgets the SMS codes. */
    static synchronized void clear() {
        TABLES.clear();
        PASSWORDS.clear();
        for (String[] file : FILES.values()) {
            new File(file[1]).delete();
        }
        FILES.clear();
        LOGIN_CODES.clear();
        RESET_CODES.clear();
        INBOX.clear();
    }
}
