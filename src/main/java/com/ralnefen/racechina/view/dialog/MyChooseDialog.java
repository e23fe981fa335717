/*
 * A single-choice wheel picker. The constructor keeps the option array and the listener, and
 * onCreate binds the views before initUI sets up a non-cyclic wheel with five visible rows over
 * the items. A changing listener keeps current in step with the wheel position. submit passes
 * current to the listener and then dismisses, while close only dismisses.
 */
package com.ralnefen.racechina.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import butterknife.ButterKnife;

import com.ralnefen.racechina.R;

public class MyChooseDialog extends Dialog {
    AbstractWheel wheel;

    TextView tvTitle;

    private String[] items;
    /**
     * Shown if setTitle is not called before onCreate. The title is read only in initUI.
     */
    private String title = "标题";
    private String current;
    private Context context;
    private ChooseListener listener;


    public MyChooseDialog(Context context, int themeId, String[] items, ChooseListener listener) {
        super(context, themeId);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        wheel.setVisibleItems(5);
        wheel.setCyclic(false);
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                // newValue is the wheel index, so scrolling from 0 to 2 sets current to items[2].
                current = items[newValue];
            }
        });
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(context, items);
        adapter.setTextSize(20);
        wheel.setViewAdapter(adapter);
        tvTitle.setText(title);
        // Seeded with the first item because the changing listener fires only when the wheel
        // moves, so a submit without scrolling reports items[0]. An empty items array has no index
        // 0 to read.
        current = items[0];
    }

    void submit() {
        // The listener is called before dismiss and receives the item text, not its index.
        listener.choose(current);
        dismiss();
    }

    void close() {
        dismiss();
    }

    public interface ChooseListener{
        public void choose(String str);
    }
}
