/*
 * A confirm/cancel dialog that shows an image, loaded from the pic string, in place of a message.
 * The setters store the title, pic and button labels, and initUI applies each one once during
 * onCreate, but only if it is non-empty. The image goes to ImageLoader.with together with the
 * dialog's context. Confirm and cancel notify OnCustomDialogListener and dismiss, while the close
 * icon only dismisses.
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
import com.ralnefen.racechina.util.ImageLoader;

public class MyPicDialog extends Dialog {

    private String title;
    private String pic;
    private String txt_confirm;
    private String txt_cancel;
    /**
     * This is its own nested interface, so a MyDialog.OnCustomDialogListener cannot be passed
     * here, and both buttons call it without a null check.
     */
    private OnCustomDialogListener listener;

    public MyPicDialog(Context context, int themeId, OnCustomDialogListener listener) {
        super(context, themeId);
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stored only. initUI reads it once, so a value set after creation is never loaded.
     */
    public void setPic(String pic) {
        this.pic = pic;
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
        setContentView(R.layout.dialog_pic);
        initUI();
    }

    private void initUI() {
        TextView tv_title = (TextView) findViewById(R.id.tv_dialog_title);
        ImageView iv_pic = (ImageView) findViewById(R.id.iv_dialog_pic);

        Button btn_confirm = (Button) findViewById(R.id.btn_dialog_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, just as the cancel button's does.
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
                // Closing calls neither confirm nor cancel.
                dismiss();
            }
        });

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        // With no pic set nothing is loaded, and the ImageView keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(pic)) {
            ImageLoader.with(getContext(),pic,iv_pic);
        }

        // An empty or unset label leaves the layout's own button text.
        if (!TextUtils.isEmpty(txt_confirm)) {
            btn_confirm.setText(txt_confirm);
        }
        if (!TextUtils.isEmpty(txt_cancel)) {
            btn_cancel.setText(txt_cancel);
        }
    }

}
