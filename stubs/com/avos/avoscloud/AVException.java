/*
 * Stand-in for the hosted backend SDK (com.avos.avoscloud): its checked error, a code and a message.
 */
package com.avos.avoscloud;

/**
 * An error of a backend call. Checked, and not an IOException (callers catch it beside
 * FileNotFoundException).
 */
public class AVException extends Exception {

    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
