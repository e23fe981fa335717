/*
 * Stand-in for the spinnerwheel library's ArrayWheelAdapter: the items of a wheel from an array.
 */
package antistatic.spinnerwheel.adapters;

import android.content.Context;

/**
 * Each item shows as its toString, in the text size set (in sp; 0 keeps the wheel's own).
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;
    private int textSize;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        // An index outside the items throws here, where the library's adapter gives null.
        return String.valueOf(items[index]);
    }
}
