/*
 * Screen where the user writes and posts a comment on one race. onCreate reads the race id and a
 * live flag from the launching intent, builds the presenter with this activity as its view, and
 * opens the keyboard. A text watcher keeps the post button enabled only while the input is
 * non-empty. Posting hands the race id and text to the presenter. The view methods below show a
 * loading dialog or a toast, or on success open a race detail screen chosen by the live flag.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.race.presenter.AddCommentPresenter;
import com.ralnefen.racechina.race.presenter.impl.AddCommentPresenterImpl;
import com.ralnefen.racechina.race.ui.view.AddCommentView;
import com.ralnefen.racechina.util.KeyboardUtil;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyLoadingDialog;

/**
 * @Description: 发表评论界面
 */

public class AddCommentActivity extends BaseActivity implements AddCommentView {
    @Bind(R.id.btn_add_comment)
    Button btnComment;
    @Bind(R.id.edt_add_comment)
    EditText edtComment;

    /**
     * Null when the launching intent carries no raceId extra; it is passed unchanged to the
     * presenter.
     */
    private String raceId;//赛事ID
    private boolean isLive = false;//决定发表成功后打开哪个赛事详情界面

    //逻辑实现层操作
    private AddCommentPresenter addCommentPresenter;//发表评论逻辑操作

    //对话框
    private MyLoadingDialog loadingDialog;//弹出的请求等待对话框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);
        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);

        //相关逻辑实现层初始化
        addCommentPresenter = new AddCommentPresenterImpl(this);

        //对话框初始化
        loadingDialog = new MyLoadingDialog(this, R.style.MyLoadingDialogStyle);

        // Both extras are read once here; isLive falls back to false, which leads to
        // NorRaceDetailActivity after posting.
        raceId = getIntent().getStringExtra("raceId");
        isLive = getIntent().getBooleanExtra("isLive", false);

        initView();
    }

    private void initView() {
        //弹出键盘，按输入内容切换发表按钮状态
        KeyboardUtil.showKeyboard(getApplicationContext(), edtComment);
        // The button state is only updated on edits, so its look before the first keystroke comes
        // from the layout. Whitespace counts as content, so a single space already enables
        // posting.
        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btnComment.setEnabled(true);
                    btnComment.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    btnComment.setEnabled(false);
                    btnComment.setTextColor(Color.parseColor("#CBCBCB"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.btn_add_comment)
    void addComment() {
        // Hides the keyboard first; the text is sent as typed, without trimming.
        KeyboardUtil.dismissKeyboard(getApplicationContext(), edtComment);
        addCommentPresenter.addComment(raceId, edtComment.getText().toString());
    }

    @OnClick(R.id.tv_add_comment_cancel)
    void cancel() {
        KeyboardUtil.dismissKeyboard(getApplicationContext(), edtComment);
        finish();
    }

    @Override
    public void addCommentSuccess() {
        // Either branch finishes this screen after starting the detail screen, so Back does not
        // return to the comment editor.
        if (isLive) {
            startActivity(new Intent(this, RaceDetailActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, NorRaceDetailActivity.class));
            finish();
        }
    }

    @Override
    public void showMessage(String str) {
        ToastUtil.showShortToast(getApplicationContext(), str);
    }

    @Override
    public void showDialog(String hint) {
        // The null checks only matter if these are called before onCreate builds the dialog.
        if (loadingDialog != null) {
            loadingDialog.setContent(hint);
            loadingDialog.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
