/*
 * Stand-in for the spinnerwheel library's WheelVerticalView: the vertical wheel that layouts
 * declare (dialog_choose's wheel_dialog_choose).
 */
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;

public class WheelVerticalView extends AbstractWheel {

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
