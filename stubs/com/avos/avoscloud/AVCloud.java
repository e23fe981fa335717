/*
 * Stand-in for the hosted backend SDK (com.avos.avoscloud): the backend's cloud functions, run
 * in process.
 */
package com.avos.avoscloud;

import java.util.Map;
import java.util.TreeMap;

/**
 * Cloud functions. Only "orderInfo" exists: it turns payment parameters into the order string,
 * key=value pairs sorted by key and joined with '&amp;'.
 */
public class AVCloud {

    @SuppressWarnings("unchecked")
    public static <T> void callFunctionInBackground(String name, Map<String, ?> params, final FunctionCallback<T> callback) {
        Object value = null;
        AVException error = null;
        if ("orderInfo".equals(name)) {
            StringBuilder order = new StringBuilder();
            if (params != null) {
                // Sorted by key: params {b=2, a=1} give "a=1&b=2".
                for (Map.Entry<String, ?> e : new TreeMap<String, Object>(params).entrySet()) {
                    if (order.length() > 0) {
                        order.append('&');
                    }
                    order.append(e.getKey()).append('=').append(e.getValue());
                }
            }
            value = order.toString();
        } else {
            error = new AVException(141, "云函数不存在：" + name);
        }
        final T result = (T) value;
        final AVException e = error;
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                callback.done(result, e);
            }
        });
    }
}
