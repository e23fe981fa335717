/*
 * Stand-in for the MPermissions library's PermissionProxy: the callbacks of one activity class,
 * written as <activity class>$$PermissionProxy next to it (MainActivity$$PermissionProxy).
 */
package com.zhy.m.permission;

/**
 * Hands a permission request's outcome to its source by request code.
 */
public interface PermissionProxy<T> {

    void grant(T source, int requestCode);

    void denied(T source, int requestCode);
}
