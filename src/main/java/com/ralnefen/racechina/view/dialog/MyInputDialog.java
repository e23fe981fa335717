/*
 * A single-field text prompt. Title, hint and input type are stored before the dialog is first
 * created. onCreate binds the views, copies the title and hint, and switches the keyboard to
 * number or phone entry for the matching type constant. confirm reads the text, uses the hint when
 * nothing was typed, passes the result to MyInputDialogListener and dismisses; close dismisses
 * without calling it.
 */
package com.ralnefen.racechina.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnefen.racechina.R;

public class MyInputDialog extends Dialog {

    /**
     * Values for setType. Any other number matches no case in onCreate, which leaves the layout's
     * input type, the same as INPUT_TYPE_NORMAL.
     */
    public static final int INPUT_TYPE_NORMAL = 0;//普通
    public static final int INPUT_TYPE_NUMBER = 1;//数字
    public static final int INPUT_TYPE_PHONE = 2;//电话号码

    EditText edt_input;

    TextView tv_title;

    private Context context;
    private String title;
    private String hint;
    /**
     * Read only in onCreate, so setType after creation has no effect.
     */
    private int type = INPUT_TYPE_NORMAL;
    private MyInputDialogListener listener;

    public interface MyInputDialogListener {
        public void getMessage(String str);
    }

    public MyInputDialog(Context context, int themeId, MyInputDialogListener listener) {
        super(context, themeId);
        this.context = context;
        this.listener = listener;

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        ButterKnife.bind(this);

        tv_title.setText(title);
        edt_input.setHint(hint);

        switch (type) {
            case INPUT_TYPE_NORMAL:
                break;
            case INPUT_TYPE_NUMBER:
                // setInputType replaces the whole input type. Plain TYPE_CLASS_NUMBER carries no
                // decimal or signed flag.
                edt_input.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case INPUT_TYPE_PHONE:
                edt_input.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
        }


    }

    void confirm() {
        String str = edt_input.getText().toString();
        //如果没输入内容，使用hint作为默认值
        if ((str.length() == 0) && (edt_input.getHint() != null)) {
            str = edt_input.getHint().toString();
        }

        // The listener is called before dismiss, with the dialog still showing.
        listener.getMessage(str);
        dismiss();
    }

    void close() {
        dismiss();
    }
}
