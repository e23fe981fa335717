/*
 * A two-choice dialog. The caller sets the left and right labels and later receives chooseLeft or
 * chooseRight through the ChooseListener passed to the constructor. onCreate inflates the layout,
 * binds the buttons through the generated binder, and then copies the stored labels onto them.
 * setLeft and setRight therefore only take effect if they are called before the dialog is first
 * created.
 */
package com.ralnefen.racechina.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import butterknife.ButterKnife;

import com.ralnefen.racechina.R;

//二选一
public class MyAlternativeChooseDialog extends Dialog {

    Button btnLeft;

    Button btnRight;

    private ChooseListener listener;
    private String left;
    private String right;

    public void setLeft(String left) {
        this.left = left;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public interface ChooseListener {
        void chooseLeft();
        void chooseRight();
    }

    public MyAlternativeChooseDialog(Context context, int theme, ChooseListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alternative_choose);
        //绑定ButterKnife
        ButterKnife.bind(this);
        // The labels are copied only here, and one that was never set is passed as null.
        btnLeft.setText(left);
        btnRight.setText(right);
    }

    void clickLeft() {
        // The dialog is dismissed before the listener runs, so the callback runs with the dialog
        // already closing.
        dismiss();
        listener.chooseLeft();
    }

    void clickRight() {
        dismiss();
        listener.chooseRight();
    }

    /**
     * Dismisses without calling either listener method, so no choice is reported.
     */
    void close() {
        dismiss();
    }

}
