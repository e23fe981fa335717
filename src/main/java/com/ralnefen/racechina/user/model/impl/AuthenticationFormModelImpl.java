/*
 * Builds one new "Authentication" record from the given Authentication entity on a background
 * task, then saves it and reports the outcome to the listener. submitForm returns at once. The
 * result arrives later, from inside the submitted task, through submitSuccess or onError. Optional
 * fields are copied only when they hold a value. Every record also gets the current user, a submit
 * time, reviewStatus 0 and the caller's type. AuthenticationModelImpl later queries these records
 * by user and type to work out each review status.
 */
package com.ralnefen.racechina.user.model.impl;

import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.threadpool.SmartExecutor;
import com.ralnefen.racechina.user.model.AuthenticationFormModel;
import com.ralnefen.racechina.user.model.entity.Authentication;
import com.ralnefen.racechina.user.presenter.listener.OnAuthenticationFormListener;
import com.ralnefen.racechina.util.TimeUtil;

import java.io.FileNotFoundException;

/**
 * Holds no fields, so every call builds its own record and executor and calls don't share state.
 */
public class AuthenticationFormModelImpl implements AuthenticationFormModel {

    @Override
    public void submitForm(final Authentication authentication, final int picType, final int type, final OnAuthenticationFormListener listener) {
        // A new SmartExecutor is made per call; save() further down is a blocking network call, so
        // building and saving the record both happen inside this task rather than on the caller's
        // thread.
        new SmartExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each optional string below is put only when TextUtils.isEmpty is false,
                    // which treats null and "" alike. An unset field is therefore left off the
                    // record instead of being stored as an empty value.
                    AVObject authenticationObj = new AVObject("Authentication");
                    //name
                    if (!TextUtils.isEmpty(authentication.getName()))
                        authenticationObj.put("name", authentication.getName());
                    //name2
                    if (!TextUtils.isEmpty(authentication.getName2()))
                        authenticationObj.put("name2", authentication.getName2());

                    if (!TextUtils.isEmpty(authentication.getTel()))
                        authenticationObj.put("tel", authentication.getTel());

                    if (!TextUtils.isEmpty(authentication.getAddress()))
                        authenticationObj.put("address", authentication.getAddress());

                    if (!TextUtils.isEmpty(authentication.getEmail()))
                        authenticationObj.put("email", authentication.getEmail());

                    if (!TextUtils.isEmpty(authentication.getFax()))
                        authenticationObj.put("fax", authentication.getFax());

                    // gender is put with no check, so a gender of 0 is stored as 0, unlike height
                    // and weight below.
                    authenticationObj.put("gender", authentication.getGender());

                    //生日  出生日期
                    if (!TextUtils.isEmpty(authentication.getBirthday()))
                        authenticationObj.put("birthday", authentication.getBirthday());

                    if (!TextUtils.isEmpty(authentication.getCountry()))
                        authenticationObj.put("country", authentication.getCountry());

                    if (!TextUtils.isEmpty(authentication.getNation()))
                        authenticationObj.put("nation", authentication.getNation());

                    if (!TextUtils.isEmpty(authentication.getCredentialType()))
                        authenticationObj.put("credentialType", authentication.getCredentialType());

                    if (!TextUtils.isEmpty(authentication.getCredentialNumber()))
                        authenticationObj.put("credentialNumber", authentication.getCredentialNumber());

                    if (!TextUtils.isEmpty(authentication.getBirthPlace()))
                        authenticationObj.put("birthPlace", authentication.getBirthPlace());

                    if (!TextUtils.isEmpty(authentication.getCorporation()))
                        authenticationObj.put("corporation", authentication.getCorporation());

                    if (!TextUtils.isEmpty(authentication.getLevel()))
                        authenticationObj.put("level", authentication.getLevel());

                    // picType 0: the picture is a local file that still has to be uploaded
                    if (!TextUtils.isEmpty(authentication.getPic()) && picType == 0)
                        authenticationObj.put("pic", AVFile.withAbsoluteLocalPath("authentication_pic", authentication.getPic()));

                    // For height and weight, 0 means "not given": a value of 0 is skipped and the
                    // field stays absent from the record.
                    if (authentication.getHeight() != 0)
                        authenticationObj.put("height", authentication.getHeight());

                    if (authentication.getWeight() != 0)
                        authenticationObj.put("weight", authentication.getWeight());


                    if (!TextUtils.isEmpty(authentication.getHealthId()))
                        authenticationObj.put("healthId", authentication.getHealthId());

                    if (!TextUtils.isEmpty(authentication.getCheckDate()))
                        authenticationObj.put("checkDate", authentication.getCheckDate());

                    if (!TextUtils.isEmpty(authentication.getGuarantorName()))
                        authenticationObj.put("guarantorName", authentication.getGuarantorName());

                    if (!TextUtils.isEmpty(authentication.getGuarantorTel()))
                        authenticationObj.put("guarantorTel", authentication.getGuarantorTel());

                    if (!TextUtils.isEmpty(authentication.getGuarantorAddress()))
                        authenticationObj.put("guarantorAddress", authentication.getGuarantorAddress());

                    if (!TextUtils.isEmpty(authentication.getGuarantorEmail()))
                        authenticationObj.put("guarantorEmail", authentication.getGuarantorEmail());

                    // Links the record to the logged-in user; the status lookup in
                    // AuthenticationModelImpl matches submissions on this pointer together with
                    // type.
                    authenticationObj.put("user", AVUser.getCurrentUser());
                    // Only the first 16 characters of TimeUtil.getDate() are kept. The status
                    // lookup sorts by this string in descending order to pick the newest
                    // submission per type, so its text has to sort in time order.
                    authenticationObj.put("submitTime", TimeUtil.getDate().substring(0, 16));
                    // Every new submission starts at reviewStatus 0. The status lookup reports
                    // that as still under review and hands back no details for it.
                    authenticationObj.put("reviewStatus", 0);
                    // type picks which slot the record fills in the status lookup: 0 owner, 1
                    // jockey, 2 trainer.
                    authenticationObj.put("type", type);

                    // save() runs on this worker and throws AVException if the server rejects the
                    // record, which skips submitSuccess.
                    authenticationObj.save();

                    // Reached only when the picture path resolved and save returned without
                    // throwing.
                    listener.submitSuccess();

                } catch (FileNotFoundException | AVException e) {
                    // FileNotFoundException comes from AVFile.withAbsoluteLocalPath when the local
                    // picture path doesn't exist, before anything is saved. AVException comes from
                    // save. In both cases only onError fires, carrying the exception message.
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }
        });

    }
}
