/*
 * Stand-in for the pickerview library's OnDateSetListener.
 */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * Told the picked time, in milliseconds since the epoch, when the sure button is tapped.
 */
public interface OnDateSetListener {

    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
