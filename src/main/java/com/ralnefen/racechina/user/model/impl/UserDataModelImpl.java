/*
 * Writes the signed-in user's profile fields, with an optional new avatar, to the user record on
 * LeanCloud and reports the outcome to the listener.
 */
package com.ralnefen.racechina.user.model.impl;

import android.graphics.Bitmap;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.threadpool.SmartExecutor;
import com.ralnefen.racechina.user.model.UserDataModel;
import com.ralnefen.racechina.user.presenter.listener.OnUserDataListener;
import com.ralnefen.racechina.util.BitmapUtil;

public class UserDataModelImpl implements UserDataModel {
    @Override
    public void saveUserData(final Bitmap icon, final String nickname, final int gender, final int age, final int height, final int weight, final OnUserDataListener listener) {
        //网络连接放在线程池里面进行
        SmartExecutor executor = new SmartExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                AVUser avUser = AVUser.getCurrentUser();
                // The avatar is replaced only when a bitmap is given, as a file named icon_ plus
                // the username; the other fields are always overwritten, even with zero values.
                if (icon != null) {
                    avUser.put("usericon", new AVFile("icon_" + avUser.getUsername(), BitmapUtil.Bitmap2Bytes(icon)));
                }
                avUser.put("nickname", nickname);

                avUser.put("gender", gender);

                avUser.put("age", age);

                avUser.put("height", height);

                avUser.put("weight", weight);

                try {
                    // save() blocks until the server answers, which is why this runs in the
                    // submitted task; the listener is therefore called from that task, not from
                    // the caller of saveUserData.
                    avUser.save();
                    listener.saveSuccess();
                } catch (AVException e) {
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }
        });
    }
}
