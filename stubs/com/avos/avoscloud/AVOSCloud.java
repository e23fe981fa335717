/*
 * Stand-in for the hosted backend SDK (com.avos.avoscloud): SMS codes, written to the Android log
 * instead of sent, and the test hooks of the in-process store.
 */
package com.avos.avoscloud;

import android.util.Log;

import java.security.SecureRandom;
import java.util.Map;

/**
 * SMS codes: each request makes a random 6-digit code for the phone and writes it to the log
 * (tag "AVOSCloud"); the checks accept only the last code sent for that purpose, once.
 */
public class AVOSCloud {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Sends a sign-up/login code, checked by AVUser.signUpOrLoginByMobilePhoneInBackground. */
    public static void requestSMSCodeInBackground(String phone, final RequestMobileCodeCallback callback) {
        final AVException e = phone == null || !phone.matches("\\d{11}") ? new AVException(127, "手机号无效") : null;
        if (e == null) {
            synchronized (LocalStore.class) {
                sendCode(phone, LocalStore.LOGIN_CODES);
            }
        }
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                callback.done(e);
            }
        });
    }

    /** Makes a code for the phone, keeps it in codes and the inbox, and logs it. */
    static void sendCode(String phone, Map<String, String> codes) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(phone, code);
        LocalStore.INBOX.put(phone, code);
        Log.i("AVOSCloud", "SMS to " + phone + ": 验证码 " + code);
    }

    /**
     * The stand-in's inbox: the last SMS code sent to the phone (what its owner would read), or
     * null. It checks nothing and bypasses nothing.
     */
    public static String lastSmsCode(String phone) {
        synchronized (LocalStore.class) {
            return LocalStore.INBOX.get(phone);
        }
    }

    /** The stand-in's test hook: empties the store, its files and SMS codes, and logs out. */
    public static void reset() {
        LocalStore.clear();
        AVUser.logOut();
    }
}
