/*
 * Stand-in for the hosted backend SDK (com.avos.avoscloud): a user (class "_User") of the
 * in-process store, with phone and SMS-code sign-in and the current user.
 */
package com.avos.avoscloud;

import java.util.Collections;
import java.util.Map;

/**
 * A user. Its phone is the field "mobilePhoneNumber" (also its "username" when none is put); the
 * password is kept apart from the fields and never read back.
 */
public class AVUser extends AVObject {

    /**
     * Kept only in memory, so a new process starts with no signed-in user, unlike the SDK, which
     * keeps the signed-in user on the device across restarts until logOut().
     */
    private static volatile AVUser currentUser;
    private String password;

    /** Third-party sign-in data; no provider answers it here. */
    public static class AVThirdPartyUserAuth {
    }

    public AVUser() {
        super("_User");
    }

    /** The signed-in user until logOut(), or null. */
    public static AVUser getCurrentUser() {
        return currentUser;
    }

    public static void logOut() {
        currentUser = null;
    }

    public String getUsername() {
        return getString("username");
    }

    /** Stored by the next save. */
    public void setPassword(String password) {
        this.password = password;
    }

    /** Blocking; refuses a username or phone that another user has. */
    @Override
    public void save() throws AVException {
        synchronized (LocalStore.class) {
            if (getUsername() == null && getString("mobilePhoneNumber") != null) {
                put("username", getString("mobilePhoneNumber"));
            }
            for (Map<String, Object> row : LocalStore.rows("_User")) {
                if (row.get(LocalStore.ID).equals(objectId)) {
                    continue;
                }
                String name = getUsername();
                if (dirty.contains("username") && name != null && name.equals(row.get("username"))) {
                    throw new AVException(202, "用户名已被占用");
                }
                String phone = getString("mobilePhoneNumber");
                if (dirty.contains("mobilePhoneNumber") && phone != null && phone.equals(row.get("mobilePhoneNumber"))) {
                    throw new AVException(214, "手机号已被注册");
                }
            }
            super.save();
            if (password != null) {
                LocalStore.PASSWORDS.put(objectId, password);
                password = null;
            }
        }
    }

    /**
     * Saves a new user and makes it the current user: it needs a username (or phone) and a
     * password. A user that is saved already is refused, as the server refuses its phone.
     */
    public void signUpInBackground(final SignUpCallback callback) {
        AVException error = null;
        try {
            if (objectId != null) {
                throw new AVException(214, "手机号已被注册");
            }
            if (getUsername() == null && getString("mobilePhoneNumber") == null) {
                throw new AVException(200, "用户名不能为空");
            }
            if (password == null || password.isEmpty()) {
                throw new AVException(201, "密码不能为空");
            }
            save();
            currentUser = this;
        } catch (AVException e) {
            error = e;
        }
        final AVException e = error;
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                callback.done(e);
            }
        });
    }

    /** The stored user with that phone, or null. Call with LocalStore's lock held. */
    private static AVUser findByPhone(String phone) {
        for (Map<String, Object> row : LocalStore.rows("_User")) {
            if (phone != null && phone.equals(row.get("mobilePhoneNumber"))) {
                return (AVUser) LocalStore.toObject("_User", row, Collections.<String>emptyList());
            }
        }
        return null;
    }

    public static void loginByMobilePhoneNumberInBackground(String phone, String password, LogInCallback<AVUser> callback) {
        AVUser user;
        AVException error = null;
        synchronized (LocalStore.class) {
            user = findByPhone(phone);
            if (user == null) {
                error = new AVException(211, "该手机号尚未注册");
            } else if (password == null || !password.equals(LocalStore.PASSWORDS.get(user.objectId))) {
                error = new AVException(210, "手机号或密码错误");
                user = null;
            } else {
                currentUser = user;
            }
        }
        deliver(callback, user, error);
    }

    /**
     * Checks the code sent to the phone by AVOSCloud.requestSMSCodeInBackground, then logs the
     * phone's user in, signing a new one up first.
     */
    public static void signUpOrLoginByMobilePhoneInBackground(String phone, String smsCode, LogInCallback<AVUser> callback) {
        AVUser user = null;
        AVException error = null;
        synchronized (LocalStore.class) {
            if (smsCode == null || !smsCode.equals(LocalStore.LOGIN_CODES.get(phone))) {
                error = new AVException(603, "验证码错误");
            } else {
                LocalStore.LOGIN_CODES.remove(phone);
                user = findByPhone(phone);
                try {
                    if (user == null) {
                        user = new AVUser();
                        user.put("mobilePhoneNumber", phone);
                        user.save();
                    }
                    currentUser = user;
                } catch (AVException e) {
                    error = e;
                    user = null;
                }
            }
        }
        deliver(callback, user, error);
    }

    /** Sends a reset code (written to the log) to a registered phone. */
    public static void requestPasswordResetBySmsCodeInBackground(String phone, final RequestMobileCodeCallback callback) {
        AVException error = null;
        synchronized (LocalStore.class) {
            if (findByPhone(phone) == null) {
                error = new AVException(213, "该手机号尚未注册");
            } else {
                AVOSCloud.sendCode(phone, LocalStore.RESET_CODES);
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

    /** The code stands for the phone it was sent to; that user's password becomes newPassword. */
    public static void resetPasswordBySmsCodeInBackground(String smsCode, String newPassword, final UpdatePasswordCallback callback) {
        AVException error = new AVException(603, "验证码错误");
        synchronized (LocalStore.class) {
            for (Map.Entry<String, String> sent : LocalStore.RESET_CODES.entrySet()) {
                AVUser user = findByPhone(sent.getKey());
                if (sent.getValue().equals(smsCode) && user != null) {
                    LocalStore.PASSWORDS.put(user.objectId, newPassword);
                    LocalStore.RESET_CODES.remove(sent.getKey());
                    error = null;
                    break;
                }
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

    /** Third-party sign-in has no provider here: always an error. */
    public static void loginWithAuthData(AVThirdPartyUserAuth authData, LogInCallback<AVUser> callback) {
        deliver(callback, null, new AVException(1, "暂不支持第三方登录"));
    }

    private static void deliver(final LogInCallback<AVUser> callback, final AVUser user, final AVException e) {
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                callback.done(user, e);
            }
        });
    }
}
