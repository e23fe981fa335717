/*
 * A confirm/cancel dialog with an optional title, message and button labels. The setters only
 * store text. onCreate inflates dialog_custom, and initUI looks up the views, attaches click
 * listeners and overwrites only the texts that are non-empty, so the layout's own text stays
 * otherwise. Confirm and cancel each notify OnCustomDialogListener and then dismiss, while the
 * close icon only dismisses.
 */
package com.ralnefen.racechina.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnefen.racechina.R;

public class MyDialog extends Dialog {

    private String title;
    private String content;
    private String txt_confirm;
    private String txt_cancel;
    /**
     * Both button handlers call it without a null check.
     */
    private OnCustomDialogListener listener;

    public MyDialog(Context context, int themeId, OnCustomDialogListener listener) {
        super(context, themeId);
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Values set after onCreate has run never reach the views, because initUI copies them only
     * once.
     */
    public void setContent(String content) {
        this.content = content;
    }
    public void setConfirmBtn(String txt_confirm) {
        this.txt_confirm = txt_confirm;
    }
    public void setCancelBtn(String txt_cancel) {
        this.txt_cancel = txt_cancel;
    }

    public interface OnCustomDialogListener {
        public void confirm();

        public void cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        initUI();
    }

    private void initUI() {
        TextView tv_title = (TextView) findViewById(R.id.tv_dialog_title);
        TextView tv_content = (TextView) findViewById(R.id.tv_dialog_content);

        Button btn_confirm = (Button) findViewById(R.id.btn_dialog_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs first, so the dialog is still showing while confirm()
                // executes.
                listener.confirm();
                dismiss();
            }
        });
        Button btn_cancel = (Button) findViewById(R.id.btn_dialog_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
                dismiss();
            }
        });
        ImageView iv_close = (ImageView) findViewById(R.id.iv_dialog_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing reports neither confirm nor cancel to the listener.
                dismiss();
            }
        });

        // TextUtils.isEmpty treats null and "" alike, so an unset or empty title keeps whatever
        // the layout defines. The same rule applies to the content and the two button labels
        // below.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        if (!TextUtils.isEmpty(txt_confirm)) {
            btn_confirm.setText(txt_confirm);
        }
        if (!TextUtils.isEmpty(txt_cancel)) {
            btn_cancel.setText(txt_cancel);
        }
    }

}
