/*
 * Shows a month calendar of the signed-in jockey's training logs, fetched from the AVOSCloud
 * JockeyLog records whose jockey pointer matches the user's jockey. Fetched logs are kept in a map
 * keyed by their "yyyy-MM-dd" date string, and each logged day is coloured by its status. That map
 * is the shared state: a tap on a day opens its detail, a long press offers deletion, and the add
 * icon opens the entry screen only when today has no entry. onCreate builds the loading dialog and
 * the calendar before the query starts, because the query uses both.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.DeleteCallback;
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.user.model.entity.JockeyLog;
import com.ralnefen.racechina.user.model.entity.SimpleLogNode;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.TimeUtil;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyDialog;
import com.ralnefen.racechina.view.dialog.MyLoadingDialog;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.roomorama.caldroid.CalendarHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class JockeyLogActivity extends BaseActivity {

    /**
     * Header label set by the view binder. It shows the visible month as year, 年, month, 月,
     * because this class blanks the calendar's own title.
     */
    TextView tvDate;

    private CaldroidFragment caldroidFragment;//calendar

    /**
     * Maps a day key to its log. Only days loaded by the query and not deleted here have a key; a
     * second record with the same date replaces the first.
     */
    private HashMap<String, JockeyLog> jockeyLogHashMap = new HashMap<>();

    private MyLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jockey_log);
        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);
        loadingDialog = new MyLoadingDialog(this, R.style.MyLoadingDialogStyle);

        initCalendar(savedInstanceState);

        try {
            setCustomResourceForDates();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initCalendar(Bundle savedInstanceState) {
        caldroidFragment = new CaldroidFragment();

        // After recreation the fragment takes its month and options back from the state
        // onSaveInstanceState stored under this key. Only a first start builds fresh arguments.
        if (savedInstanceState != null) {
            caldroidFragment.restoreStatesFromKey(savedInstanceState, "CALDROID_SAVED_STATE");
        } else {
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH counts from 0, so May's value 4 is stored as 5, the 1-based month
            // these arguments carry.
            args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
            args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
            // With navigation arrows hidden, swiping is the only way to change month; every month
            // is drawn with six rows.
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
            args.putBoolean(CaldroidFragment.SHOW_NAVIGATION_ARROWS, false);
            args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);
            caldroidFragment.setArguments(args);
        }

        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar_jockey_log, caldroidFragment);
        t.commit();

        final CaldroidListener listener = new CaldroidListener() {

            @Override
            public void onSelectDate(Date date, View view) {

                // Formatting with the stored dates' own "yyyy-MM-dd" pattern turns the tapped day
                // into the same text as a record's date field, so the lookup can match. Days
                // without a log do nothing.
                String perDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                if (jockeyLogHashMap.containsKey(perDate)) {
                    Intent intent = new Intent(JockeyLogActivity.this, JockeyLogDetailActivity.class);
                    // The detail screen reads it back under the same "jockeyLog" key.
                    intent.putExtra("jockeyLog", jockeyLogHashMap.get(perDate));
                    startActivity(intent);
                }
            }

            @Override
            public void onChangeMonth(int month, int year) {
                // Caldroid passes a 1-based month, so month 5 of year Y reads "Y年5月". The
                // fragment's title is then emptied so that only tvDate shows the month.
                String perDate = year + "年" + month + "月";
                tvDate.setText(perDate);
                caldroidFragment.getMonthTitleTextView().setText("");
            }

            @Override
            public void onLongClickDate(Date date, View view) {

                final String perDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                // Only logged days get the dialog; deletion waits for confirm, and cancel does
                // nothing.
                if (jockeyLogHashMap.containsKey(perDate)) {
                    MyDialog dialog = new MyDialog(JockeyLogActivity.this, R.style.MyDialogStyle, new MyDialog.OnCustomDialogListener() {
                        @Override
                        public void confirm() {
                            deleteLog(jockeyLogHashMap.get(perDate));
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    dialog.setTitle("提示");
                    dialog.setContent("确定删除该条日志？");
                    dialog.show();
                }
            }

            @Override
            public void onCaldroidViewCreated() {
                // The left arrow exists once the fragment's views are built, so the header is set
                // to the current month only after that.
                if (caldroidFragment.getLeftArrowButton() != null) {
                    Calendar cal = Calendar.getInstance();
                    String date = cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH)+1) + "月";
                    tvDate.setText(date);
                }
            }

        };


        // Setup Caldroid
        caldroidFragment.setCaldroidListener(listener);

    }

    /**
     * 查询当前骑师的训练日志，并按日志状态设置日历日期的背景和文本色
     *
     * @throws ParseException
     */
    private void setCustomResourceForDates() throws ParseException {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        loadingDialog.setContent("获取数据中...");
        loadingDialog.show();

        AVUser user = AVUser.getCurrentUser();
        // Records are matched by the jockey pointer held on the signed-in user, so only that
        // jockey's logs come back.
        final AVObject jockey = user.getAVObject("jockey");
        AVQuery query = new AVQuery("JockeyLog");
        query.whereEqualTo("jockey", jockey);
        // Runs after the network round trip. On an error it only shows the message, leaving the
        // map and the colours as they were.
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                // loadingDialog is assigned in onCreate before any query, so this branch is taken
                // whenever the query is started from this class, unless onDestroy has run since.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();

                    if (e == null) {
                        for (AVObject obj : list) {
                            String date = obj.getString("date");
                            // suitCheck and suitMaintain are stored as JSON text of one node each
                            // and reduced to a flag: status 1 means done, and any other status
                            // means not done.
                            SimpleLogNode suitCheckNode = JSON.parseObject(obj.getString("suitCheck"), SimpleLogNode.class);
                            SimpleLogNode suitMaintainNode = JSON.parseObject(obj.getString("suitMaintain"), SimpleLogNode.class);

                            JockeyLog jockeyLog = new JockeyLog();
                            jockeyLog.setObjectId(obj.getObjectId());
                            jockeyLog.setJockeyId(jockey.getObjectId());
                            jockeyLog.setDate(date);
                            jockeyLog.setSuitCheck(suitCheckNode.getStatus() == 1);
                            // horseCheck and dailyTrain stay as raw JSON text; the detail screen
                            // parses them into node lists.
                            jockeyLog.setHorseCheck(obj.getString("horseCheck"));
                            jockeyLog.setDailyTrain(obj.getString("dailyTrain"));
                            jockeyLog.setSuitMaintain(suitMaintainNode.getStatus() == 1);
                            jockeyLog.setStatus(obj.getBoolean("status"));

                            jockeyLogHashMap.put(date, jockeyLog);

                            try {
                                // A date string that fails to parse is logged and left uncoloured,
                                // but its log stays in the map, so that day can still be opened
                                // and deleted.
                                Date perDate = sdf.parse(date);
                                if (caldroidFragment != null) {
                                    // Status true gets the divider colour and false the theme
                                    // colour. Both use white text, so the background alone shows
                                    // the state.
                                    if (obj.getBoolean("status")) {
                                        ColorDrawable grey = new ColorDrawable(ContextCompat.getColor(getApplicationContext(), R.color.baseDivideColor));
                                        caldroidFragment.setBackgroundDrawableForDate(grey, perDate);
                                        caldroidFragment.setTextColorForDate(R.color.baseWhiteColor, perDate);
                                    } else {
                                        ColorDrawable red = new ColorDrawable(ContextCompat.getColor(getApplicationContext(), R.color.baseThemeColor));
                                        caldroidFragment.setBackgroundDrawableForDate(red, perDate);
                                        caldroidFragment.setTextColorForDate(R.color.baseWhiteColor, perDate);
                                    }
                                }
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                        }

                        if (caldroidFragment != null) {
                            // refreshView applies the colours set above and also rewrites
                            // Caldroid's month title, so the title is blanked again.
                            caldroidFragment.refreshView();
                            caldroidFragment.getMonthTitleTextView().setText("");
                        }
                    } else {
                        e.printStackTrace();
                        ToastUtil.showShortToast(getApplicationContext(), e.getMessage());
                    }
                }

            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (caldroidFragment != null) {
            // Stored under the key that initCalendar restores from after recreation, so the two
            // strings must stay equal.
            caldroidFragment.saveStatesToKey(outState, "CALDROID_SAVED_STATE");
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this running screen reloads the logs and recolours the dates;
        // this check skips that if the calendar was never created.
        if (caldroidFragment != null) {
            try {
                setCustomResourceForDates();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A query still running finds no dialog, so it leaves the closed screen alone.
        loadingDialog.dismiss();
        loadingDialog = null;
    }

    void back() {
        finish();
    }

    void add() {
        // The first ten characters of the current time text serve as today's key. The duplicate
        // check only works if they share the "yyyy-MM-dd" form of the stored dates.
        String date = TimeUtil.getDate().substring(0, 10);
        // At most one log per day: if today already has an entry, a toast is shown instead of the
        // entry screen.
        if (!jockeyLogHashMap.containsKey(date)) {
            Intent intent = new Intent(JockeyLogActivity.this, AddJockeyLogActivity.class);
            intent.putExtra("date", date);
            startActivity(intent);
        } else {
            ToastUtil.showShortToast(getApplicationContext(), "今日已添加训练日志");
        }
    }

    private void deleteLog(final JockeyLog jockeyLog) {
        // A reference built from the object id alone is enough to delete the record without
        // fetching it first.
        AVObject obj = AVObject.createWithoutData("JockeyLog", jockeyLog.getObjectId());
        obj.deleteInBackground(new DeleteCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    ToastUtil.showShortToast(getApplicationContext(), "删除日志成功");
                    // The map entry is removed only after the server confirms, so a failed delete
                    // leaves the day coloured and openable.
                    jockeyLogHashMap.remove(jockeyLog.getDate());
                    // The day has no log any more, so it loses its colours too.
                    Date day = CalendarHelper.convertDateTimeToDate(CalendarHelper.getDateTimeFromString(jockeyLog.getDate(), "yyyy-MM-dd"));
                    caldroidFragment.clearBackgroundDrawableForDate(day);
                    caldroidFragment.clearTextColorForDate(day);
                    // As after loading, refreshView applies the cleared colours and the month
                    // title is blanked again.
                    caldroidFragment.refreshView();
                    caldroidFragment.getMonthTitleTextView().setText("");
                } else {
                    e.printStackTrace();
                    ToastUtil.showShortToast(getApplicationContext(), e.getMessage());
                }
            }
        });
    }

}
