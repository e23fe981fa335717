/*
 * Stand-in for the spinnerwheel library's OnWheelChangedListener.
 */
package antistatic.spinnerwheel;

/**
 * Told each time the wheel's current item changes, with the old and new item index.
 */
public interface OnWheelChangedListener {

    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
