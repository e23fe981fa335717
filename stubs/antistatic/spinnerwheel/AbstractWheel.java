/*
 * Stand-in for the spinnerwheel library's AbstractWheel: a wheel of text items, handing on to the
 * framework's android.widget.NumberPicker, its only child.
 */
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

/**
 * Shows the adapter's items, the first one current, and tells the changing listeners
 * onChanged(wheel, old, new) as the user turns it. Layouts declare the concrete WheelVerticalView.
 */
public abstract class AbstractWheel extends FrameLayout {
    private final NumberPicker picker;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private boolean cyclic;

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        // The items are chosen by turning, not typed in.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                notifyChangingListeners(oldVal, newVal);
            }
        });
        addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The framework picker always shows its current item with one neighbour on each side, so the
     * count asked for is not used.
     */
    public void setVisibleItems(int count) {
    }

    /**
     * Whether turning past the last item comes back to the first.
     */
    public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
        picker.setWrapSelectorWheel(isCyclic);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * Shows the adapter's items in its text size, the first one current.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        int count = adapter.getItemsCount();
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            texts[i] = String.valueOf(adapter.getItemText(i));
        }
        // The old labels go first, so that they never outnumber the new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, count - 1));
        picker.setDisplayedValues(count > 0 ? texts : null);
        picker.setValue(0);
        picker.setWrapSelectorWheel(cyclic);
        if (adapter.getTextSize() > 0) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    adapter.getTextSize(), getResources().getDisplayMetrics()));
        }
    }

    /**
     * Turns the wheel to an item, as the user does, and tells the changing listeners. An index
     * outside the items, or the current one, changes nothing.
     */
    public void setCurrentItem(int index) {
        int old = picker.getValue();
        // The library's cyclic wheel wraps an out-of-range index back into the items; here an
        // index outside them is ignored even when cyclic.
        if (index == old || index < picker.getMinValue() || index > picker.getMaxValue()) {
            return;
        }
        picker.setValue(index);
        notifyChangingListeners(old, index);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }
}
