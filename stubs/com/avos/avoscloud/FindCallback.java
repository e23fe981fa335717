/*
 * Stand-in for the hosted backend SDK (com.avos.avoscloud): a callback, delivered on the main thread.
 */
package com.avos.avoscloud;

import java.util.List;

public abstract class FindCallback<T extends AVObject> {

    /** e is null on success. */
    public abstract void done(List<T> list, AVException e);
}
