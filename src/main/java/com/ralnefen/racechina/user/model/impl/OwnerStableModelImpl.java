/*
 * Manages the signed-in owner's stable, stored as OwnerStable rows that link the owner pointer
 * taken from the current user to either a jockey (type 0) or a trainer (type 1). The two get
 * methods each query one type and map the included jockey or trainer into OwnerStable entities.
 * The two add methods first look for an existing link to the same jockey or trainer and save a new
 * row only when none is found. deleteOwnerStable removes one row by id. Every method is
 * asynchronous and reports through the listener's success method or onError.
 */
package com.ralnefen.racechina.user.model.impl;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.DeleteCallback;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.GetCallback;
import com.avos.avoscloud.SaveCallback;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.model.entity.Trainer;
import com.ralnefen.racechina.user.model.OwnerStableModel;
import com.ralnefen.racechina.user.model.entity.OwnerStable;
import com.ralnefen.racechina.user.presenter.listener.OnOwnerStableListener;

import java.util.ArrayList;
import java.util.List;

public class OwnerStableModelImpl implements OwnerStableModel {
    @Override
    public void getJockey(final OnOwnerStableListener listener) {
        // Requires a signed-in user whose owner pointer scopes every query in this class.
        AVObject avOwner = AVUser.getCurrentUser().getAVObject("owner");

        AVQuery<AVObject> avQuery = new AVQuery<>("OwnerStable");
        avQuery.whereEqualTo("owner", avOwner);
        // Type 0 selects jockey links; the include brings back the jockey's own fields with each
        // row.
        avQuery.whereEqualTo("type", 0);
        avQuery.include("jockey");

        avQuery.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    List<OwnerStable> ownerStables = new ArrayList<>();
                    for (AVObject avObject : list) {
                        OwnerStable ownerStable = new OwnerStable();
                        Jockey jockey = new Jockey();

                        AVObject pJockey = avObject.getAVObject("jockey");
                        jockey.setObjectId(pJockey.getObjectId());
                        jockey.setName(pJockey.getString("name"));
                        // pic is optional, so the URL is copied only when a file is attached;
                        // otherwise the Jockey's pic stays unset.
                        if (pJockey.getAVFile("pic") != null) {
                            jockey.setPic(pJockey.getAVFile("pic").getUrl());
                        }
                        jockey.setLevel(pJockey.getString("level"));
                        jockey.setBonus(pJockey.getInt("bonus"));
                        jockey.setRaceNumber(pJockey.getInt("raceNumber"));
                        jockey.setLastRaceDate(pJockey.getString("lastRaceDate"));

                        ownerStable.setObjectId(avObject.getObjectId());
                        // The type is set from the query filter rather than read back, since the
                        // query returned only type 0 rows.
                        ownerStable.setType(0);
                        ownerStable.setJockey(jockey);

                        ownerStables.add(ownerStable);
                    }

                    // An owner with no jockey links gets an empty list here, not an error.
                    listener.getOwnerStableSuccess(ownerStables);
                } else {
                    listener.onError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getTrainer(final OnOwnerStableListener listener) {
        AVObject avOwner = AVUser.getCurrentUser().getAVObject("owner");

        AVQuery<AVObject> avQuery = new AVQuery<>("OwnerStable");
        avQuery.whereEqualTo("owner", avOwner);
        // Same shape as getJockey, but for type 1 rows with the trainer pointer included.
        avQuery.whereEqualTo("type", 1);
        avQuery.include("trainer");

        avQuery.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    List<OwnerStable> ownerStables = new ArrayList<>();
                    for (AVObject avObject : list) {
                        OwnerStable ownerStable = new OwnerStable();
                        Trainer trainer = new Trainer();

                        AVObject pTrainer = avObject.getAVObject("trainer");
                        trainer.setObjectId(pTrainer.getObjectId());
                        trainer.setName(pTrainer.getString("name"));
                        trainer.setBonus(pTrainer.getInt("bonus"));
                        trainer.setRaceNumber(pTrainer.getInt("raceNumber"));
                        // Trainers keep their last race date in a column named lastDate, unlike
                        // the jockey's lastRaceDate; both map onto setLastRaceDate.
                        trainer.setLastRaceDate(pTrainer.getString("lastDate"));

                        ownerStable.setObjectId(avObject.getObjectId());
                        ownerStable.setType(1);
                        ownerStable.setTrainer(trainer);

                        ownerStables.add(ownerStable);
                    }

                    listener.getOwnerStableSuccess(ownerStables);
                } else {
                    listener.onError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void addJockey(Jockey jockey, final OnOwnerStableListener listener) {
        final AVObject avOwner = AVUser.getCurrentUser().getAVObject("owner");

        AVQuery<AVObject> avQuery = new AVQuery<>("OwnerStable");
        avQuery.whereEqualTo("owner", avOwner);
        // Looks for any existing link between this owner and this jockey, whatever its type;
        // createWithoutData builds a pointer from the id alone, so no jockey fetch is needed.
        avQuery.whereEqualTo("jockey", AVObject.createWithoutData("Jockey", jockey.getObjectId()));

        avQuery.getFirstInBackground(new GetCallback<AVObject>() {
            @Override
            public void done(AVObject avObject, AVException e) {
                if (e == null) {
                    // A null object with no exception means no link exists yet, which is the only
                    // case that creates a row; a found row ends in the duplicate message instead.
                    if (avObject == null) {
                        AVObject avOwnerStable = new AVObject("OwnerStable");
                        avOwnerStable.put("owner", avOwner);
                        // The type must match the pointer kind, because getJockey and getTrainer
                        // filter on it: a jockey link saved with type 1 would never be listed.
                        avOwnerStable.put("type", 0);
                        avOwnerStable.put("jockey", AVObject.createWithoutData("Jockey", jockey.getObjectId()));
                        avOwnerStable.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(AVException e) {
                                if (e == null) {
                                    // addJockeySuccess fires only after the save completes, so a
                                    // caller can reload the list with getJockey at that point.
                                    listener.addJockeySuccess();
                                } else {
                                    listener.onError(e.getMessage());
                                }
                            }
                        });
                    } else {
                        listener.onError("该骑师已添加");
                    }
                } else {
                    listener.onError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void addTrainer(final Trainer trainer, final OnOwnerStableListener listener) {
        final AVObject avOwner = AVUser.getCurrentUser().getAVObject("owner");

        AVQuery<AVObject> avQuery = new AVQuery<>("OwnerStable");
        avQuery.whereEqualTo("owner", avOwner);
        // Mirrors addJockey: the trainer pointer is the duplicate key, and type 1 is what
        // getTrainer filters on.
        avQuery.whereEqualTo("trainer", AVObject.createWithoutData("Trainer", trainer.getObjectId()));

        avQuery.getFirstInBackground(new GetCallback<AVObject>() {
            @Override
            public void done(AVObject avObject, AVException e) {
                if (e == null) {
                    if (avObject == null) {
                        AVObject avOwnerStable = new AVObject("OwnerStable");
                        avOwnerStable.put("owner", avOwner);
                        avOwnerStable.put("type", 1);
                        avOwnerStable.put("trainer", AVObject.createWithoutData("Trainer", trainer.getObjectId()));
                        avOwnerStable.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(AVException e) {
                                if (e == null) {
                                    listener.addTrainerSuccess();
                                } else {
                                    listener.onError(e.getMessage());
                                }
                            }
                        });
                    } else {
                        listener.onError("该练马师已添加");
                    }
                } else {
                    listener.onError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void deleteOwnerStable(OwnerStable ownerStable, final OnOwnerStableListener listener) {
        AVQuery<AVObject> avQuery = new AVQuery<>("OwnerStable");
        // objectId is unique, so deleteAllInBackground with this filter removes at most the one
        // selected row.
        avQuery.whereEqualTo("objectId", ownerStable.getObjectId());
        avQuery.deleteAllInBackground(new DeleteCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    listener.deleteOwnerStableSuccess();
                } else {
                    listener.onError(e.getMessage());
                }
            }
        });
    }
}
