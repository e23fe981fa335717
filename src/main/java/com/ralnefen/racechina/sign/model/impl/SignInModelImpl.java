/*
 * Signs users in through AVUser, either by phone and password or by third-party auth data, and
 * reports through OnSignInListener. The third-party path chains background steps: auth login, a
 * signUpInBackground save of the user record, and for a first-time user an HTTP download of the
 * icon URL. The regSuccess field on the user record picks the path, and the listener hears success
 * only after the last step, or the error from the first step that fails.
 */
package com.ralnefen.racechina.sign.model.impl;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.avos.avoscloud.SignUpCallback;
import com.avos.avoscloud.okhttp.Call;
import com.avos.avoscloud.okhttp.Callback;
import com.avos.avoscloud.okhttp.OkHttpClient;
import com.avos.avoscloud.okhttp.Request;
import com.avos.avoscloud.okhttp.Response;
import com.ralnefen.racechina.sign.model.SignInModel;
import com.ralnefen.racechina.sign.presenter.listener.OnSignInListener;
import com.orhanobut.logger.Logger;

import java.io.IOException;

/**
 * 功能描述：登录数据接口实现类
 */

public class SignInModelImpl implements SignInModel {

    @Override
    public void signIn(String phone, String password, final OnSignInListener signInListener) {
        // The returned AVUser is not passed on; the listener gets a bare success, or the exception
        // message unchanged.
        AVUser.loginByMobilePhoneNumberInBackground(phone, password, new LogInCallback<AVUser>() {
            @Override
            public void done(AVUser avUser, AVException e) {
                if (e == null) {// 登录成功
                    signInListener.onSuccess();
                } else {
                    signInListener.onError(e.getMessage());
                }
            }
        });
    }

    /**
     * 第三方登录
     */
    @Override
    public void thirdPartySignIn(Context context, AVUser.AVThirdPartyUserAuth authData, final String nickname, final String iconUrl, final OnSignInListener listener) {
        AVUser.loginWithAuthData(authData, new LogInCallback<AVUser>() {
            @Override
            public void done(AVUser avUser, AVException e) {
                if (e == null) {
                    Logger.i("第三方登录成功");
                    if (avUser != null) {
                        // 当前用户已注册
                        if (avUser.getBoolean("regSuccess")) {
                            // regSuccess already true means setup was done on an earlier login, so
                            // the record is saved again with no new fields and success is reported
                            // without fetching the icon.
                            avUser.signUpInBackground(new SignUpCallback() {
                                @Override
                                public void done(AVException e) {
                                    if (e == null) {
                                        Logger.i("已注册，登录成功");
                                        listener.onSuccess();
                                    } else {
                                        listener.onError(e.getMessage());
                                    }
                                }
                            });
                        }
                        // 当前用户未注册
                        else {
                            // First-time setup writes the nickname and sets regSuccess, so once
                            // this save succeeds later logins take the branch above.
                            avUser.put("nickname", nickname);
                            avUser.put("regSuccess", true);
                            avUser.signUpInBackground(new SignUpCallback() {
                                @Override
                                public void done(AVException e) {
                                    if (e == null) {
                                        Logger.d("未注册，登录成功" + nickname);
                                        // A first-time user's success waits for the icon download;
                                        // saveIconByUrl makes the final listener call whether the
                                        // download works or not.
                                        saveIconByUrl(iconUrl, listener);
                                    } else {
                                        Logger.d("未注册，登录失败");
                                        listener.onError(e.getMessage());
                                    }
                                }
                            });
                        }
                    }
                } else {
                    listener.onError(e.getMessage());
                }
            }
        });
    }

    /**
     * Fetches iconUrl with a new OkHttpClient and decodes the reply body as a bitmap; it ends the
     * first-time sign-in with listener.onSuccess after decoding, or onError with a fixed
     * download-failure text.
     */
    private void saveIconByUrl(String iconUrl, final OnSignInListener listener) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(iconUrl)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once and OkHttp calls onFailure or onResponse on its own background
        // thread, so the listener is called from there.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                listener.onError("头像下载失败");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                BitmapFactory.decodeStream(response.body().byteStream());
                Logger.i("头像下载成功");
                listener.onSuccess();
            }
        });
    }

}
