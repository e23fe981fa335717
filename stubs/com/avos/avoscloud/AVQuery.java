/*
 * Stand-in for the hosted backend SDK (com.avos.avoscloud): a query over the rows of the
 * in-process store (LocalStore).
 */
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A query on one class: all where-conditions hold together (and one of the queries given to or()),
 * then ordering, skip and limit (100 unless set). Pointers named by include() come with their
 * fields; others hold only their objectId.
 */
public class AVQuery<T extends AVObject> {

    /** A condition on a stored row. */
    private interface Condition {
        boolean test(Map<String, Object> row);
    }

    private final String className;
    private final List<Condition> conditions = new ArrayList<>();
    private final List<AVQuery<T>> alternatives = new ArrayList<>();
    private final List<String> includes = new ArrayList<>();
    private final List<String> orderKeys = new ArrayList<>();
    private final List<Boolean> orderDescending = new ArrayList<>();
    private int limit = 100;
    private int skip;

    public AVQuery(String className) {
        this.className = className;
    }

    /** Matches what any of the queries matches (their class, their conditions). */
    public static <T extends AVObject> AVQuery<T> or(List<AVQuery<T>> queries) {
        AVQuery<T> query = new AVQuery<>(queries.get(0).className);
        query.alternatives.addAll(queries);
        return query;
    }

    public AVQuery<T> whereEqualTo(final String key, Object value) {
        final Object wanted = LocalStore.toStored(value);
        conditions.add(new Condition() {
            @Override
            public boolean test(Map<String, Object> row) {
                return LocalStore.matches(row.get(key), wanted);
            }
        });
        return this;
    }

    public AVQuery<T> whereNotEqualTo(final String key, Object value) {
        final Object wanted = LocalStore.toStored(value);
        conditions.add(new Condition() {
            @Override
            public boolean test(Map<String, Object> row) {
                return !LocalStore.matches(row.get(key), wanted);
            }
        });
        return this;
    }

    public AVQuery<T> whereGreaterThanOrEqualTo(final String key, final Object value) {
        conditions.add(new Condition() {
            @Override
            public boolean test(Map<String, Object> row) {
                return row.get(key) != null && LocalStore.compare(row.get(key), value) >= 0;
            }
        });
        return this;
    }

    public AVQuery<T> whereContains(final String key, final String substring) {
        conditions.add(new Condition() {
            @Override
            public boolean test(Map<String, Object> row) {
                Object v = row.get(key);
                return v instanceof String && ((String) v).contains(substring);
            }
        });
        return this;
    }

    public AVQuery<T> whereStartsWith(final String key, final String prefix) {
        conditions.add(new Condition() {
            @Override
            public boolean test(Map<String, Object> row) {
                Object v = row.get(key);
                return v instanceof String && ((String) v).startsWith(prefix);
            }
        });
        return this;
    }

    /** A pointer field (or dotted path of pointers) to hand back with its fields. */
    public AVQuery<T> include(String key) {
        includes.add(key);
        return this;
    }

    public AVQuery<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public AVQuery<T> skip(int skip) {
        this.skip = skip;
        return this;
    }

    public AVQuery<T> orderByAscending(String key) {
        orderKeys.clear();
        orderDescending.clear();
        return addOrder(key, false);
    }

    public AVQuery<T> orderByDescending(String key) {
        orderKeys.clear();
        orderDescending.clear();
        return addOrder(key, true);
    }

    public AVQuery<T> addDescendingOrder(String key) {
        return addOrder(key, true);
    }

    public AVQuery<T> addAscendingOrder(String key) {
        return addOrder(key, false);
    }

    private AVQuery<T> addOrder(String key, boolean descending) {
        orderKeys.add(key);
        orderDescending.add(descending);
        return this;
    }

    private boolean test(Map<String, Object> row) {
        for (Condition c : conditions) {
            if (!c.test(row)) {
                return false;
            }
        }
        if (alternatives.isEmpty()) {
            return true;
        }
        for (AVQuery<T> q : alternatives) {
            if (q.test(row)) {
                return true;
            }
        }
        return false;
    }

    /** Every matching row, in order; skip and limit not applied. */
    private List<Map<String, Object>> matching() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : LocalStore.rows(className)) {
            if (test(row)) {
                rows.add(row);
            }
        }
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                for (int i = 0; i < orderKeys.size(); i++) {
                    int c = LocalStore.compare(a.get(orderKeys.get(i)), b.get(orderKeys.get(i)));
                    if (c != 0) {
                        return orderDescending.get(i) ? -c : c;
                    }
                }
                return 0;
            }
        });
        return rows;
    }

    /** Blocking, on the caller's thread. */
    public List<T> find() throws AVException {
        return find(limit);
    }

    /** Blocking; null when nothing matches. */
    public T getFirst() throws AVException {
        List<T> list = find(1);
        return list.isEmpty() ? null : list.get(0);
    }

    @SuppressWarnings("unchecked")
    private List<T> find(int max) {
        synchronized (LocalStore.class) {
            List<Map<String, Object>> rows = matching();
            List<T> result = new ArrayList<>();
            for (int i = Math.max(skip, 0); i < rows.size() && result.size() < max; i++) {
                result.add((T) LocalStore.toObject(className, rows.get(i), includes));
            }
            return result;
        }
    }

    public void findInBackground(final FindCallback<T> callback) {
        List<T> result = null;
        AVException error = null;
        // Unlike the SDK, which queries on a background thread, the query runs here on the
        // caller's thread and only the callback is posted; getFirstInBackground, getInBackground,
        // countInBackground and deleteAllInBackground do the same.
        try {
            result = find();
        } catch (AVException e) {
            error = e;
        }
        final List<T> list = result;
        final AVException e = error;
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                callback.done(list, e);
            }
        });
    }

    /** No match gives a null object and a null error. */
    public void getFirstInBackground(final GetCallback<T> callback) {
        T result = null;
        AVException error = null;
        try {
            result = getFirst();
        } catch (AVException e) {
            error = e;
        }
        deliver(callback, result, error);
    }

    /** The matching object with that id, or an error when there is none. */
    @SuppressWarnings("unchecked")
    public void getInBackground(String objectId, GetCallback<T> callback) {
        T result = null;
        synchronized (LocalStore.class) {
            for (Map<String, Object> row : matching()) {
                if (objectId != null && objectId.equals(row.get(LocalStore.ID))) {
                    result = (T) LocalStore.toObject(className, row, includes);
                }
            }
        }
        deliver(callback, result, result == null ? new AVException(101, "对象不存在：" + objectId) : null);
    }

    private void deliver(final GetCallback<T> callback, final T object, final AVException e) {
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                callback.done(object, e);
            }
        });
    }

    /** Counts every match; skip and limit do not apply. */
    public void countInBackground(final CountCallback callback) {
        final int count;
        synchronized (LocalStore.class) {
            count = matching().size();
        }
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                callback.done(count, null);
            }
        });
    }

    /** Deletes what find() would return. */
    public void deleteAllInBackground(final DeleteCallback callback) {
        AVException error = null;
        synchronized (LocalStore.class) {
            try {
                for (T o : find()) {
                    LocalStore.remove(className, o.getObjectId());
                }
            } catch (AVException e) {
                error = e;
            }
        }
        final AVException e = error;
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                callback.done(e);
            }
        });
    }
}
