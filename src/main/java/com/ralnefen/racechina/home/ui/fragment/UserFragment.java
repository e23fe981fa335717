/*
 * Shows the signed-in user's profile tab: avatar, nickname, a stored horse count, and one section
 * each for the owner, jockey and trainer roles, whose rows launch further screens. On each resume,
 * initUserData first sets visibility from the role references cached on the current AVUser. Then
 * initUserIdentity queries the UserRelation class in the background and, when it finds roles,
 * writes them onto the user, saves it and reveals those sections. The background step only ever
 * shows sections, so hiding is left to the first step. Views are filled by ButterKnife in
 * onCreateView and must be bound before onResume touches them.
 */
package com.ralnefen.racechina.home.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.GetCallback;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseFragment;
import com.ralnefen.racechina.race.ui.activity.OwnerDetailActivity;
import com.ralnefen.racechina.sign.ui.activity.SignActivity;
import com.ralnefen.racechina.user.ui.activity.AuthenticationActivity;
import com.ralnefen.racechina.user.ui.activity.FavoriteActivity;
import com.ralnefen.racechina.user.ui.activity.JockeyLogActivity;
import com.ralnefen.racechina.user.ui.activity.JockeyRaceResultActivity;
import com.ralnefen.racechina.user.ui.activity.MsgActivity;
import com.ralnefen.racechina.user.ui.activity.MyRaceActivity;
import com.ralnefen.racechina.user.ui.activity.OwnerStableActivity;
import com.ralnefen.racechina.user.ui.activity.RaceHorseActivity;
import com.ralnefen.racechina.user.ui.activity.StableNoteActivity;
import com.ralnefen.racechina.user.ui.activity.TrainerInfoActivity;
import com.ralnefen.racechina.user.ui.activity.TrainerStableActivity;
import com.ralnefen.racechina.user.ui.activity.UserDataActivity;
import com.ralnefen.racechina.util.BaseUtil;
import com.ralnefen.racechina.util.ImageLoader;
import com.ralnefen.racechina.util.SPUtil;

public class UserFragment extends BaseFragment {

    /**
     * 显示总参赛数量
     */
    TextView tvOwnerRaceHorseNumber;
    /**
     * Shows the same stored count as the owner badge, but inside the jockey section.
     */
    TextView tvJockeyRaceHorseNumber;

    /**
     * Avatar image; it is also the tap target that leads to sign-in or to the profile data screen.
     */
    ImageView ivIcon;
    TextView tvNickname;
    TextView tvOwner;
    TextView tvJockey;
    TextView tvTrainer;
    /**
     * Containers for each role's rows, shown and hidden together with the matching role label.
     */
    LinearLayout llayoutOwner;
    LinearLayout llayoutJockey;
    LinearLayout llayoutTrainer;

    /**
     * A retained instance keeps the fragment object across configuration changes such as rotation,
     * while its view is still recreated and rebound in onCreateView.
     */
    public static UserFragment getInstance() {
        UserFragment fragment = new UserFragment();
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        // Fills the view fields and click handlers through UserFragment$$ViewBinder; the fields
        // stay null until this call runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs first so the sections reflect the cached user right away, before the background
        // role lookup, which can only add to them.
        initUserData();
        // The role lookup also runs on every resume, so a user who has just signed in gets the
        // rows of their roles.
        initUserIdentity();
    }

    /**
     * Works from the user object the SDK holds locally. An empty nickname or a missing avatar
     * leaves whatever the views already show, and each role section is visible exactly when the
     * user carries that role reference.
     */
    private void initUserData() {
        AVUser userInfo = AVUser.getCurrentUser();
        if (userInfo != null) {
            String nickname = userInfo.getString("nickname");
            if (!TextUtils.isEmpty(nickname))
                tvNickname.setText(nickname);
            AVFile usericon = userInfo.getAVFile("usericon");
            if (usericon != null) {
                ImageLoader.with(getContext(), usericon.getUrl(), ivIcon);
            }

            AVObject owner = userInfo.getAVObject("owner");
            AVObject jockey = userInfo.getAVObject("jockey");
            AVObject trainer = userInfo.getAVObject("trainer");

            if (owner != null) {
                tvOwner.setVisibility(View.VISIBLE);
                llayoutOwner.setVisibility(View.VISIBLE);
            } else {
                tvOwner.setVisibility(View.GONE);
                llayoutOwner.setVisibility(View.GONE);
            }
            if (jockey != null) {
                tvJockey.setVisibility(View.VISIBLE);
                llayoutJockey.setVisibility(View.VISIBLE);
            } else {
                tvJockey.setVisibility(View.GONE);
                llayoutJockey.setVisibility(View.GONE);
            }
            if (trainer != null) {
                tvTrainer.setVisibility(View.VISIBLE);
                llayoutTrainer.setVisibility(View.VISIBLE);
            } else {
                tvTrainer.setVisibility(View.GONE);
                llayoutTrainer.setVisibility(View.GONE);
            }

            // The count is read through SPUtil under this key and defaults to 0 when nothing was
            // stored; for example, a stored 3 makes both badges show "3".
            int raceHorseNumber = SPUtil.getIntValue(getContext(), "SER_RACE_HORSE_NUMBER", 0);

            // At 0 or below, the badges' visibility is not touched here, so they keep their layout
            // default or earlier state.
            if (raceHorseNumber > 0) {
                tvOwnerRaceHorseNumber.setVisibility(View.VISIBLE);
                // Appending an empty string turns the int into text; setText(int) would instead
                // treat the number as a string resource id.
                tvOwnerRaceHorseNumber.setText(raceHorseNumber + "");
                tvJockeyRaceHorseNumber.setVisibility(View.VISIBLE);
                tvJockeyRaceHorseNumber.setText(raceHorseNumber + "");
            }
        } else {
            ivIcon.setImageResource(R.mipmap.img_default_user);
            tvNickname.setText("点击登录");
            tvOwner.setVisibility(View.GONE);
            tvJockey.setVisibility(View.GONE);
            tvTrainer.setVisibility(View.GONE);
            llayoutOwner.setVisibility(View.GONE);
            llayoutJockey.setVisibility(View.GONE);
            llayoutTrainer.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the user's first UserRelation record in the background. The callback acts only on
     * success with a record, so a failure or no match leaves the visibility that initUserData set.
     */
    private void initUserIdentity() {
        final AVUser user = AVUser.getCurrentUser();
        if (user != null) {
            AVQuery<AVObject> query = new AVQuery<>("UserRelation");
            query.whereEqualTo("user", user);
            query.getFirstInBackground(new GetCallback<AVObject>() {
                @Override
                public void done(AVObject avObject, AVException e) {
                    if (e == null) {
                        if (avObject != null) {
                            AVObject owner = avObject.getAVObject("owner");
                            AVObject jockey = avObject.getAVObject("jockey");
                            AVObject trainer = avObject.getAVObject("trainer");

                            if (owner != null) {
                                // Puts a reference built from the class name and the related
                                // object's id, without fetching that object, under the same key
                                // that initUserData checks on the user.
                                user.put("owner", AVObject.createWithoutData("Owner", owner.getObjectId()));
                                tvOwner.setVisibility(View.VISIBLE);
                                llayoutOwner.setVisibility(View.VISIBLE);
                            }
                            if (jockey != null) {
                                user.put("jockey", AVObject.createWithoutData("Jockey", jockey.getObjectId()));
                                tvJockey.setVisibility(View.VISIBLE);
                                llayoutJockey.setVisibility(View.VISIBLE);
                            }
                            if (trainer != null) {
                                user.put("trainer", AVObject.createWithoutData("Trainer", trainer.getObjectId()));
                                tvTrainer.setVisibility(View.VISIBLE);
                                llayoutTrainer.setVisibility(View.VISIBLE);
                            }
                            // Saves the user even when none of the three roles was found on the
                            // record.
                            user.saveInBackground();
                        }
                    } else {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Matches initUserData's signed-out branch, so both steps agree when no user is
            // cached.
            tvOwner.setVisibility(View.GONE);
            tvJockey.setVisibility(View.GONE);
            tvTrainer.setVisibility(View.GONE);
            llayoutOwner.setVisibility(View.GONE);
            llayoutJockey.setVisibility(View.GONE);
            llayoutTrainer.setVisibility(View.GONE);
        }
    }

    /**
     * Login state comes from BaseUtil.isLogin: without a login the sign-in screen opens, otherwise
     * the user data screen. clickAuthentication, clickMsg and clickFavorite follow the same gate.
     */
    void clickIcon() {
        if (!BaseUtil.isLogin())
            startActivity(new Intent(getContext(), SignActivity.class));
        else
            startActivity(new Intent(getContext(), UserDataActivity.class));
    }

    void clickAuthentication() {
        if (!BaseUtil.isLogin())
            startActivity(new Intent(getContext(), SignActivity.class));
        else
            startActivity(new Intent(getContext(), AuthenticationActivity.class));
    }

    /**
     * Has no login check and reads the current user directly; it relies on the owner label being
     * visible only when a user is cached, which both init methods maintain. It passes the user's
     * id, nickname and avatar URL as extras, with the URL null when no avatar file is set.
     */
    void clickOwner() {
        AVUser user = AVUser.getCurrentUser();
        String userId = user.getObjectId();
        String nickname = user.getString("nickname");
        AVFile icon = user.getAVFile("usericon");
        String iconUrl = null;
        if (icon != null)
            iconUrl = icon.getUrl();
        Intent intent = new Intent(getContext(), OwnerDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("nickname", nickname);
        intent.putExtra("icon", iconUrl);
        startActivity(intent);
    }

    void clickMsg() {
        if (!BaseUtil.isLogin())
            startActivity(new Intent(getContext(), SignActivity.class));
        else
            startActivity(new Intent(getContext(), MsgActivity.class));
    }

    void clickFavorite() {
        if (!BaseUtil.isLogin())
            startActivity(new Intent(getContext(), SignActivity.class));
        else
            startActivity(new Intent(getContext(), FavoriteActivity.class));
    }

    /**
     * The owner and jockey rows open the same race-horse and race screens with no extras, so those
     * screens cannot tell from the intent which role opened them.
     */
    void clickOwnerRaceHorse() {
        startActivity(new Intent(getContext(), RaceHorseActivity.class));
    }

    void clickOwnerRace() {
        startActivity(new Intent(getContext(), MyRaceActivity.class));
    }

    void clickOwnerStable() {
        startActivity(new Intent(getContext(), OwnerStableActivity.class));
    }

    void clickJockeyRaceHorse() {
        startActivity(new Intent(getContext(), RaceHorseActivity.class));
    }

    void clickJockeyRace() {
        startActivity(new Intent(getContext(), MyRaceActivity.class));
    }

    void clickJockeyRaceResult() {
        startActivity(new Intent(getContext(), JockeyRaceResultActivity.class));
    }

    void clickJockeyLog() {
        startActivity(new Intent(getContext(), JockeyLogActivity.class));
    }

    /**
     * The trainer log row opens the stable note screen.
     */
    void clickTrainerLog() {
        startActivity(new Intent(getContext(), StableNoteActivity.class));
    }

    void clickTrainerStable() {
        startActivity(new Intent(getContext(), TrainerStableActivity.class));
    }

    void clickTrainerInfo() {
        startActivity(new Intent(getContext(), TrainerInfoActivity.class));
    }
}
