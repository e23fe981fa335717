/*
 * Stand-in for the hosted backend SDK (com.avos.avoscloud): a callback, delivered on the main thread.
 */
package com.avos.avoscloud;

public abstract class GetCallback<T extends AVObject> {

    /** e is null on success. */
    public abstract void done(T object, AVException e);
}
