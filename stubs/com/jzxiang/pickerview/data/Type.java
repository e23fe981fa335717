/*
 * Stand-in for the pickerview library's Type: which fields the date picker offers.
 */
package com.jzxiang.pickerview.data;

public enum Type {
    /** Year and month; the day is not shown. */
    YEAR_MONTH,
    /** Year, month and day. */
    YEAR_MONTH_DAY
}
