/*
 * Shows a month calendar of the stable notes kept in the StableNote class of the AVOS cloud
 * backend for the current user's trainer. onCreate builds the Caldroid fragment and then starts
 * the query. The query's callback fills stableNoteHashMap, keyed by each note's date string, and
 * colours those dates on the calendar. The calendar listener reads the same map: a tap opens the
 * note's detail screen, and a long press offers deletion through deleteLog. add opens the entry
 * form only when today has no note yet, and onNewIntent runs the load again.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.DeleteCallback;
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.user.model.entity.StableNote;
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

public class StableNoteActivity extends BaseActivity {
    /**
     * Set by the view binder. It shows the displayed month as year, 年, month, 月, in place of
     * Caldroid's own month title, which the code blanks after each refresh.
     */
    TextView tvDate;
    private CaldroidFragment caldroidFragment;
    /**
     * Notes from the loads, keyed by the server's date string. Tap, long press and add look keys
     * up in yyyy-MM-dd form, so stored dates must use that form to match. A second note with the
     * same date replaces the first.
     */
    private HashMap<String,StableNote> stableNoteHashMap = new HashMap<>();
    private MyLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stable_note);
        StatusBarCompat.setStatusBarColor(this,0xffdd3333);
        loadingDialog = new MyLoadingDialog(this, R.style.MyLoadingDialogStyle);
        // The calendar is built first so that the load's callback has a fragment to colour.
        initCalendar(savedInstanceState);
        try {
            setCustomResourceForDates();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initCalendar(Bundle savedInstanceState) {
        caldroidFragment = new CaldroidFragment();
        // After recreation, the month, year and options come back from the bundle that
        // onSaveInstanceState wrote under this key. Only a fresh start derives them from the
        // current date.
        if (savedInstanceState != null) {
            caldroidFragment.restoreStatesFromKey(savedInstanceState,
                    "CALDROID_SAVED_STATE");
        } else {
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH counts from 0 while Caldroid's MONTH counts from 1, so January, which
            // Calendar gives as 0, is passed as 1.
            args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
            args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
            // Arrows are hidden and swiping is on, so the month is changed by swiping.
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
            args.putBoolean(CaldroidFragment.SHOW_NAVIGATION_ARROWS, false);
            args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);
            caldroidFragment.setArguments(args);
        }
        // replace puts this new fragment into the container in place of whatever fragment is
        // already there.
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar_stable_note, caldroidFragment);
        t.commit();
        // The listener is attached right after commit. commit runs later, so the listener is
        // already in place when the fragment creates its view and calls onCaldroidViewCreated.
        final CaldroidListener listener = new CaldroidListener() {

            @Override
            public void onSelectDate(Date date, View view) {

                // A tap acts only on dates that have a note. The key is formatted as yyyy-MM-dd to
                // match the stored server dates.
                final String dateString = new SimpleDateFormat("yyyy-MM-dd").format(date);
                if (stableNoteHashMap.containsKey(dateString)) {
                    Intent intent = new Intent(StableNoteActivity.this,StableNoteDetailActivity.class);
                    // The detail screen reads this note back with getParcelableExtra under the
                    // same key.
                    intent.putExtra("stableNote",stableNoteHashMap.get(dateString));
                    startActivity(intent);
                }
            }

            @Override
            public void onChangeMonth(int month, int year) {
                // The month arrives counted from 1 and is written without zero padding, for
                // example 3 followed by 月 for March.
                String text = year + "年" + month+"月";
                tvDate.setText(text);
                // Blanking Caldroid's own title leaves tvDate as the only month label.
                caldroidFragment.getMonthTitleTextView().setText("");
            }

            @Override
            public void onLongClickDate(Date date, View view) {
                final String dateString = new SimpleDateFormat("yyyy-MM-dd").format(date);
                // A long press on a date without a note does nothing. On a noted date it asks for
                // confirmation, and only confirm goes on to deleteLog.
                if (stableNoteHashMap.containsKey(dateString)) {
                    MyDialog myDialog = new MyDialog(StableNoteActivity.this, R.style.MyDialogStyle, new MyDialog.OnCustomDialogListener() {
                        @Override
                        public void confirm() {
                            deleteLog(stableNoteHashMap.get(dateString));
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    myDialog.setTitle("提示");
                    myDialog.setContent("确定删除该条日志？");
                    myDialog.show();
                }
            }

            @Override
            public void onCaldroidViewCreated() {
                // Runs only when getLeftArrowButton is non-null. It labels tvDate with the current
                // month, not with any restored one.
                if (caldroidFragment.getLeftArrowButton() != null){
                    Calendar cal = Calendar.getInstance();
                    tvDate.setText(cal.get(Calendar.YEAR)+"年"+(cal.get(Calendar.MONTH) + 1) + "月");
                }
            }

        };
        caldroidFragment.setCaldroidListener(listener);
    }

    /**
     * Shows the loading dialog and fetches every StableNote row whose trainer pointer equals the
     * current user's trainer. Entries are only ever added to the map here, and a later load
     * overwrites entries that share a date.
     */
    private void setCustomResourceForDates() throws ParseException {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        loadingDialog.setContent("获取数据中...");
        loadingDialog.show();
        // This needs a logged-in user. The trainer object fetched here also supplies every note's
        // trainer id in the callback.
        final AVObject trainer = AVUser.getCurrentUser().getAVObject("trainer");
        AVQuery<AVObject> logQuery = new AVQuery<>("StableNote");
        logQuery.whereEqualTo("trainer", trainer);
        logQuery.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> result, AVException e) {
                // Results are applied only while loadingDialog is set. onCreate sets it before the
                // first load and onDestroy clears it.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();

                    if (e == null) {
                        // Each row is copied field by field into a StableNote. The four check
                        // fields stay as raw strings, which the detail screen parses as JSON.
                        for (AVObject object : result) {
                            String logDate = object.getString("date");
                            StableNote stableNote = new StableNote();
                            stableNote.setObjectId(object.getObjectId());
                            stableNote.setTrainerId(trainer.getObjectId());
                            stableNote.setDate(logDate);
                            stableNote.setHorseCheck(object.getString("horseCheck"));
                            stableNote.setEquipmentCheck(object.getString("equipmentCheck"));
                            stableNote.setSourceCheck(object.getString("sourceCheck"));
                            stableNote.setSecurityCheck(object.getString("securityCheck"));
                            stableNote.setStatus(object.getBoolean("status"));
                            // Add date to HashMap
                            stableNoteHashMap.put(logDate,stableNote);
                            // set color view
                            try {
                                // A date that does not parse skips only the colouring for that
                                // row, because the note is already in the map by this point.
                                Date dateTime = sdf.parse(logDate);
                                if (caldroidFragment != null) {
                                    // A true status gets the divider colour and a false status
                                    // gets the theme colour, both with white text. The background
                                    // takes a resolved colour wrapped in a drawable, while the
                                    // text colour is passed as a resource id.
                                    if (object.getBoolean("status")){
                                        ColorDrawable grey = new ColorDrawable(
                                                ContextCompat.getColor(getApplicationContext(),R.color.baseDivideColor));
                                        caldroidFragment.setBackgroundDrawableForDate(grey, dateTime);
                                        caldroidFragment.setTextColorForDate(R.color.baseWhiteColor, dateTime);
                                    }
                                    else {
                                        ColorDrawable red = new ColorDrawable(
                                                ContextCompat.getColor(getApplicationContext(),R.color.baseThemeColor));
                                        caldroidFragment.setBackgroundDrawableForDate(red, dateTime);
                                        caldroidFragment.setTextColorForDate(R.color.baseWhiteColor, dateTime);
                                    }
                                }
                            } catch (ParseException parseException) {
                                parseException.printStackTrace();
                            }

                        }
                        // The calendar is redrawn once after the loop, not once per date. The
                        // title is blanked again afterwards so that only tvDate shows the month.
                        if (caldroidFragment != null) {
                            caldroidFragment.refreshView();
                            caldroidFragment.getMonthTitleTextView().setText("");
                        }
                    } else {
                        // error
                        e.printStackTrace();
                        // On failure the map and the colours stay as they were, and the user sees
                        // the server's message.
                        ToastUtil.showShortToast(getApplicationContext(), e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves under the same key that initCalendar restores from.
        if (caldroidFragment != null) {
            caldroidFragment.saveStatesToKey(outState, "CALDROID_SAVED_STATE");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent delivered to this running screen triggers a fresh load into the existing
        // map.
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

    void back(){
        finish();
    }

    void add(){
        // The first ten characters of TimeUtil.getDate() are taken as today's key. They must be a
        // yyyy-MM-dd date for the map lookup to match.
        String date = TimeUtil.getDate().substring(0, 10);
        if (!stableNoteHashMap.containsKey(date)){
            Intent intent = new Intent(this, AddStableNoteActivity.class);
            intent.putExtra("date", date);
            startActivity(intent);
        }else {
            // Today already has a note, so the form is not opened and a toast says so.
            ToastUtil.showShortToast(getApplicationContext(), "今日已添加马房日志");
        }
    }

    /**
     * Deletes the row on the server. On success the map entry and the date's coloring are removed.
     */
    private void deleteLog(final StableNote stableNote) {
        // Builds a reference from the objectId alone, which is enough for the server delete
        // without fetching the row first.
        AVObject stableNoteObject = AVObject.createWithoutData("StableNote", stableNote.getObjectId());
        stableNoteObject.deleteInBackground(new DeleteCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    ToastUtil.showShortToast(getApplicationContext(), "删除日志成功");
                    stableNoteHashMap.remove(stableNote.getDate());
                    // The day has no log any more, so it loses its colours too.
                    Date day = CalendarHelper.convertDateTimeToDate(CalendarHelper.getDateTimeFromString(stableNote.getDate(), "yyyy-MM-dd"));
                    caldroidFragment.clearBackgroundDrawableForDate(day);
                    caldroidFragment.clearTextColorForDate(day);
                    caldroidFragment.refreshView();
                    caldroidFragment.getMonthTitleTextView().setText("");
                }else {
                    e.printStackTrace();
                    ToastUtil.showShortToast(getApplicationContext(), e.getMessage());
                }
            }
        });
    }
}
