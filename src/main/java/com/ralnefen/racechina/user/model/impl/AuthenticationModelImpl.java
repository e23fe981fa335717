/*
 * Looks up, on a background task, the current user's newest Authentication record for each type (0
 * owner, 1 jockey, 2 trainer). Each record is turned into a status code plus, for reviewed
 * records, an Authentication entity. The three queries run one after another with blocking
 * getFirst calls, and one getAuthenticationStatusSuccess call delivers all six values together. An
 * AVException from any query stops the remaining ones and goes to onError instead.
 * getAuthentication is the shared mapper from a stored record to the entity.
 */
package com.ralnefen.racechina.user.model.impl;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.threadpool.SmartExecutor;
import com.ralnefen.racechina.user.model.AuthenticationModel;
import com.ralnefen.racechina.user.model.entity.Authentication;
import com.ralnefen.racechina.user.presenter.listener.OnAuthenticationListener;

/**
 * Stateless; every call builds fresh queries and a fresh executor.
 */
public class AuthenticationModelImpl implements AuthenticationModel {
    @Override
    public void getAuthenticationStatus(final OnAuthenticationListener listener) {
        new SmartExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // reviewStatus: 0 checking, -1 failed, 1 passed; -2 means no usable submission
                    AVUser user = AVUser.getCurrentUser();
                    // -2 stays when no record exists for the type, or when its reviewStatus is
                    // none of 0, -1 and 1. For example, a record with reviewStatus 2 leaves
                    // ownerStatus at -2 and ownerAuth null.
                    int ownerStatus = -2;
                    Authentication ownerAuth = null;
                    AVQuery<AVObject> ownerQuery = new AVQuery<AVObject>("Authentication");
                    ownerQuery.whereEqualTo("user", user);
                    ownerQuery.whereEqualTo("type", 0);
                    // Sorting by submitTime descending makes getFirst return the latest
                    // submission, so an older rejected or passed record is ignored once a newer
                    // one exists; the null check below covers a user with no record of this type.
                    ownerQuery.orderByDescending("submitTime");
                    AVObject ownerAuthObj = ownerQuery.getFirst();
                    if (ownerAuthObj != null) {

                        // reviewStatus is read again in each branch. A pending submission yields
                        // status 0 with no entity, so the caller gets no stored details while
                        // review is open.
                        if (ownerAuthObj.getInt("reviewStatus") == 0) {
                            ownerStatus = 0;
                            ownerAuth = null;

                        } else if (ownerAuthObj.getInt("reviewStatus") == -1) {

                            // Rejected and passed records are both mapped, so the caller receives
                            // the stored details, including any response, together with the
                            // status.
                            ownerAuth = getAuthentication(ownerAuthObj);
                            ownerStatus = -1;

                        } else if (ownerAuthObj.getInt("reviewStatus") == 1) {
                            ownerAuth = getAuthentication(ownerAuthObj);
                            ownerStatus = 1;
                        }
                    }


                    // Same lookup as the owner block but for type 1; the where clauses are added
                    // in a different order, which gives the same query.
                    int jockeyStatus = -2;
                    Authentication jockeyAuth = null;
                    AVQuery<AVObject> jockeyQuery = new AVQuery<AVObject>("Authentication");
                    jockeyQuery.whereEqualTo("type", 1);
                    jockeyQuery.whereEqualTo("user", user);
                    jockeyQuery.orderByDescending("submitTime");
                    AVObject jockeyAuthObj = jockeyQuery.getFirst();
                    if (jockeyAuthObj != null) {

                        if (jockeyAuthObj.getInt("reviewStatus") == 0) {
                            jockeyStatus = 0;
                            jockeyAuth = null;

                        } else if (jockeyAuthObj.getInt("reviewStatus") == -1) {
                            jockeyStatus = -1;
                            jockeyAuth = getAuthentication(jockeyAuthObj);
                        } else if (jockeyAuthObj.getInt("reviewStatus") == 1) {
                            jockeyStatus = 1;
                            jockeyAuth = getAuthentication(jockeyAuthObj);
                        }
                    }

                    // Same lookup again for type 2, with the same mapping from reviewStatus to
                    // status and entity.
                    int trainerStatus = -2;
                    Authentication trainerAuth = null;
                    AVQuery<AVObject> trainerQuery = new AVQuery<AVObject>("Authentication");
                    trainerQuery.whereEqualTo("type", 2);
                    trainerQuery.whereEqualTo("user", user);
                    trainerQuery.orderByDescending("submitTime");
                    AVObject trainerAuthObj = trainerQuery.getFirst();
                    if (trainerAuthObj != null) {

                        if (trainerAuthObj.getInt("reviewStatus") == 0) {
                            trainerStatus = 0;
                            trainerAuth = null;

                        } else if (trainerAuthObj.getInt("reviewStatus") == -1) {
                            trainerStatus = -1;
                            trainerAuth = getAuthentication(trainerAuthObj);
                        } else if (trainerAuthObj.getInt("reviewStatus") == 1) {
                            trainerStatus = 1;
                            trainerAuth = getAuthentication(trainerAuthObj);
                        }
                    }

                    // Called once with all three results, and only when none of the three getFirst
                    // calls threw.
                    listener.getAuthenticationStatusSuccess(ownerStatus, ownerAuth, jockeyStatus, jockeyAuth, trainerStatus, trainerAuth);
                } catch (AVException e) {
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }
        });
    }

    /**
     * Copies each stored field of a record into a new Authentication, including response and
     * responseTime, which submitForm never writes. pic is stored as a file, so only its URL is
     * kept, and the null check lets records without a picture map without dereferencing null.
     */
    private Authentication getAuthentication(AVObject object) {
        Authentication authentication = new Authentication();
        authentication.setName(object.getString("name"));
        authentication.setName2(object.getString("name2"));
        authentication.setEmail(object.getString("email"));
        authentication.setTel(object.getString("tel"));
        authentication.setFax(object.getString("fax"));
        authentication.setAddress(object.getString("address"));
        authentication.setWeight(object.getInt("weight"));
        if (object.getAVFile("pic") != null)
            authentication.setPic(object.getAVFile("pic").getUrl());
        authentication.setLevel(object.getString("level"));
        authentication.setNation(object.getString("nation"));
        authentication.setGender(object.getInt("gender"));
        authentication.setBirthday(object.getString("birthday"));
        authentication.setHeight(object.getInt("height"));
        authentication.setBirthPlace(object.getString("birthPlace"));
        authentication.setCorporation(object.getString("corporation"));
        authentication.setHealthId(object.getString("healthId"));
        authentication.setCheckDate(object.getString("checkDate"));
        authentication.setGuarantorName(object.getString("guarantorName"));
        authentication.setGuarantorTel(object.getString("guarantorTel"));
        authentication.setGuarantorAddress(object.getString("guarantorAddress"));
        authentication.setGuarantorEmail(object.getString("guarantorEmail"));
        authentication.setCredentialType(object.getString("credentialType"));
        authentication.setCredentialNumber(object.getString("credentialNumber"));
        authentication.setCountry(object.getString("country"));
        authentication.setSubmitTime(object.getString("submitTime"));
        authentication.setReviewStatus(object.getInt("reviewStatus"));
        authentication.setResponse(object.getString("response"));
        authentication.setResponseTime(object.getString("responseTime"));
        authentication.setType(object.getInt("type"));
        return authentication;
    }

}
