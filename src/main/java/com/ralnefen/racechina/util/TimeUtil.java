/*
 * Provides static helpers for the current local time and for time strings. Some read the device
 * clock through a fresh Calendar on each call and zero-pad fields by hand. Others cut fixed
 * positions out of "yyyy-MM-dd HH:mm:ss" strings or parse them with SimpleDateFormat, and others
 * turn durations in seconds or milliseconds into text. The methods share no state and build a new
 * formatter per call, so they can be called in any order. isThisWeek parses the Monday string from
 * getMondayOFWeek, which offsets today by getMondayPlus. The activity checks compare today's
 * yyyyMMdd from getTodayDate with a range string as integers.
 */
package com.ralnefen.racechina.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * description: 时间工具类
 */

public class TimeUtil {

    /**
     * 获取当前时间的秒数（相对于1970/01/01 8:00）
     *
     * @return 秒数
     */
    public static int getCurrentTimeSeconds() {
        // Integer division truncates milliseconds since the epoch to whole seconds, and the cast
        // to int keeps the low 32 bits.
        long time = System.currentTimeMillis() / 1000;
        return (int) time;
    }

    /**
     * time is milliseconds since the epoch, shown in the default time zone; each call builds its
     * own SimpleDateFormat.
     */
    public static String getDateToString(long time) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date(time);
        return sd.format(d);
    }

    // 获得当前日期与本周一相差的天数
    private static int getMondayPlus() {
        Calendar cd = Calendar.getInstance();
        // 获得今天是一周的第几天，星期日是第一天，星期一是第二天......
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK) - 1; // 因为按中国礼拜一作为第一天所以这里减1
        if (dayOfWeek == 0) {
            dayOfWeek = 7; // 星期日算作一周的第七天
        }
        // The result runs from 0 to -6. On a Wednesday DAY_OF_WEEK is 4, so dayOfWeek is 3 and the
        // result is -2. Sunday becomes 7 and yields -6, so Sunday counts as the last day of the
        // week.
        if (dayOfWeek == 1) {
            return 0;
        } else {
            return 1 - dayOfWeek;
        }
    }

    /**
     * 格式形如:Tue Sep 01 14:59:49 GMT+08:00 2009
     * 则返回的时间是:2009-09-01 14:59:49
     * 获取当前时间
     *
     * @return
     */
    public static String getDate() {
        StringBuilder sbff = new StringBuilder();
        // All fields come from one Calendar instance, so they describe a single moment and cannot
        // straddle a minute or second boundary; MONTH is zero-based, hence the +1.
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        int mm = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DAY_OF_MONTH);
        int mi = c.get(Calendar.MINUTE);
        int h = c.get(Calendar.HOUR_OF_DAY);
        int s = c.get(Calendar.SECOND);
        sbff.append(y).append("-");
        // Each field below 10 gets a leading "0", so month 9 and day 1 give "09-01" and every
        // field after the year has two digits.
        if (mm < 10) {
            sbff.append("0" + mm).append("-");
        } else {
            sbff.append(mm).append("-");
        }
        if (d < 10) {
            sbff.append("0" + d).append(" ");
        } else {
            sbff.append(d).append(" ");
        }
        if (h < 10) {
            sbff.append("0" + h).append(":");
        } else {
            sbff.append(h).append(":");
        }
        if (mi < 10) {
            sbff.append("0" + mi).append(":");
        } else {
            sbff.append(mi).append(":");
        }
        if (s < 10) {
            sbff.append("0" + s);
        } else {
            sbff.append(s);
        }
        return sbff.toString();
    }

    /**
     * 获取网格图时间
     *
     * @return
     */
    public static String getGridDate() {
        StringBuilder sbff = new StringBuilder();
        // Uses the same padding as getDate, but with dots between the date parts and no seconds,
        // giving "yyyy.MM.dd HH:mm".
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        int mm = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DAY_OF_MONTH);
        int mi = c.get(Calendar.MINUTE);
        int h = c.get(Calendar.HOUR_OF_DAY);
        sbff.append(y).append(".");
        if (mm < 10) {
            sbff.append("0" + mm).append(".");
        } else {
            sbff.append(mm).append(".");
        }
        if (d < 10) {
            sbff.append("0" + d).append(" ");
        } else {
            sbff.append(d).append(" ");
        }
        if (h < 10) {
            sbff.append("0" + h).append(":");
        } else {
            sbff.append(h).append(":");
        }
        if (mi < 10) {
            sbff.append("0" + mi);
        } else {
            sbff.append(mi);
        }
        return sbff.toString();
    }

    /**
     * 根据时间生成对应名字
     *
     * @return
     */
    public static String getRecordNameByTime() {
        // The bands are half-open, so 11:00 falls in the midday band and 00:00–06:59 is early
        // morning; the final branch covers any hour outside 0–23.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        if (hour >= 7 && hour < 11) {
            return "早间骑行";
        } else if (hour >= 11 && hour < 14) {
            return "午间骑行";
        } else if (hour >= 14 && hour < 18) {
            return "下午骑行";
        } else if (hour >= 18 && hour < 20) {
            return "傍晚骑行";
        } else if (hour >= 20 && hour < 24) {
            return "夜间骑行";
        } else if (hour >= 0 && hour < 7) {
            return "凌晨骑行";
        } else {
            return "快乐骑行";
        }
    }

    /**
     * 获取时间差
     *
     * @param dtStart
     * @param dtEnd
     * @return
     */
    public static int getBetweenTime(String dtStart, String dtEnd) {
        // Both strings are parsed with this pattern. If either fails, the exception is printed and
        // between stays 0, so the method returns 0 instead of throwing. A span from 10:00:00 to
        // 10:01:30 gives 90, and a start after the end gives a negative count.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long between = 0;
        try {
            Date d1 = df.parse(dtStart);
            Date d2 = df.parse(dtEnd);
            between = d2.getTime() - d1.getTime();// 这样得到的差值是毫秒级别
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Milliseconds are divided by 1000 before narrowing to int, truncating toward zero.
        return (int) (between / 1000);
    }

    /**
     * 格式如:2018-01-01
     * 返回值: 2018
     *
     * @param date
     * @return
     */
    public static String getYearByString(String date) {
        if (null != date) {
            // The fixed offsets assume "yyyy-MM-dd". A non-null string shorter than 4 characters
            // throws StringIndexOutOfBoundsException, and null is returned as null.
            return date.substring(0, 4);
        } else {
            return null;
        }

    }

    /**
     * 格式如:2018-01-01
     * 返回值: 01
     *
     * @param date
     * @return
     */
    public static String getMonthByString(String date) {
        if (null != date) {
            // Characters 5–6 are the month after "yyyy-", so the input needs at least 7
            // characters.
            return date.substring(5, 7);
        } else {
            return null;
        }

    }

    /**
     * 格式如:2018-01-01
     * 返回值: 2018-01
     *
     * @param date
     * @return
     */
    public static String getYearAndMonthByString(String date) {
        // Keeps "yyyy-MM", so the input needs at least 7 characters.
        if (null != date) {
            return date.substring(0, 7);
        } else {
            return null;
        }

    }

    /**
     * 格式如:2018-01-01
     * 返回值: 01
     *
     * @param date
     * @return
     */
    public static String getDayByString(String date) {
        if (null != date) {
            // Characters 8–9 are the day, so the input needs at least 10 characters.
            return date.substring(8, 10);
        } else {
            return null;
        }
    }

    /**
     * 格式如:2018-01-01
     * 返回值: 01-01
     *
     * @param date
     * @return
     */
    public static String getMonthDayByString(String date) {
        if (null != date) {
            // Keeps "MM-dd" from characters 5–9.
            return date.substring(5, 10);
        } else {
            return null;
        }

    }

    /**
     * 格式如:2018-01-01 00:00:00
     * 返回值: 2018-01-01
     *
     * @param date
     * @return
     */
    public static String getDateByString(String date) {
        if (null != date) {
            // Drops the time part of "yyyy-MM-dd HH:mm:ss", keeping the first 10 characters.
            return date.substring(0, 10);
        } else {
            return null;
        }

    }

    /**
     * 格式如:2018-01-01 00:00:00
     * 返回值: 00:00:00
     *
     * @param date
     * @return
     */
    public static String getTimeByString(String date) {
        if (null != date) {
            // Characters 11–18 are "HH:mm:ss" after the date and the space, so the input needs at
            // least 19 characters.
            return date.substring(11, 19);
        } else {
            return null;
        }

    }

    public static String getTime() {
        String strLOG = null;
        Calendar c = Calendar.getInstance();
        int min = c.get(Calendar.MINUTE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int sec = c.get(Calendar.SECOND);

        // Unlike getDate, no field is padded, so 9:05:03 becomes "9:5:3".
        strLOG = hour + ":" + min + ":" + sec;

        return strLOG;
    }

    public static int getHour() {
        Calendar c = Calendar.getInstance();
        // Uses the 24-hour clock, 0–23.
        return c.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMin() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.MINUTE);
    }

    public static String getSysTime() {
        String strLOG = null;
        Calendar c = Calendar.getInstance();
        int min = c.get(Calendar.MINUTE);
        int hour = c.get(Calendar.HOUR_OF_DAY);


        // Pads both parts to two digits, giving "HH:mm": 9:05 becomes "09:05".
        if (hour < 10)
            strLOG = "0" + hour;
        else
            strLOG = "" + hour;

        strLOG = strLOG + ":";

        if (min < 10)
            strLOG = strLOG + "0" + min;
        else
            strLOG = strLOG + min;
        return strLOG;
    }

    public static String getSysHour() {
        String strLOG = null;
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);


        // Pads to two digits, so hour 9 gives "09".
        if (hour < 10)
            strLOG = "0" + hour;
        else
            strLOG = "" + hour;

        return strLOG;
    }

    public static String getSysMin() {
        String strLOG = null;
        Calendar c = Calendar.getInstance();
        int min = c.get(Calendar.MINUTE);

        // Pads to two digits, so minute 5 gives "05".
        if (min < 10)
            strLOG = "0" + min;
        else
            strLOG = "" + min;

        return strLOG;
    }

    public static int getTimeInt() {

        Calendar c = Calendar.getInstance();
        int min = c.get(Calendar.MINUTE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int sec = c.get(Calendar.SECOND);


        // Gives seconds since local midnight, 0 to 86399; 01:02:05 gives 3725.
        return hour * 60 * 60 + min * 60 + sec;
    }

    public static String getToday() {
        String strLOG = null;
        Calendar c = Calendar.getInstance();
        // The numbers are not padded, so month 3 and day 7 read "3月7日"; DATE is the day of the
        // month.
        strLOG = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DATE) + "日";


        return strLOG;
    }

    public static int getYear() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);

        return year;
    }

    public static int getMonth() {
        Calendar c = Calendar.getInstance();
        // Converts the zero-based Calendar month to 1–12.
        int month = c.get(Calendar.MONTH) + 1;
        return month;
    }

    public static String getNextDay(int days) {
        String day = null;

        Calendar c = Calendar.getInstance();
        int weekOfDay = c.get(Calendar.DAY_OF_WEEK);


        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so remainder 1 maps to Sunday and 0 to
        // Saturday. From a Friday (6) with days 2, the sum 8 gives 1, Sunday. A negative sum
        // leaves a negative remainder, which matches no case and returns null.
        switch ((weekOfDay + days) % 7) {
            case 0:
                day = "星期六";
                break;
            case 1:
                day = "星期天";
                break;
            case 2:
                day = "星期一";
                break;
            case 3:
                day = "星期二";
                break;
            case 4:
                day = "星期三";
                break;
            case 5:
                day = "星期四";
                break;
            case 6:
                day = "星期五";
                break;
            default:
                break;
        }

        return day;

    }

    public static String formatDuration(int time) {
        String str = "";
        // time is in milliseconds and is truncated to whole seconds. Minutes are not capped at 60,
        // so 3725000 ms gives "62:05".
        time = time / 1000;
        int sec = time % 60;
        int min = time / 60;
        if (min < 10)
            str += "0" + min;
        else
            str += min;
        str += ":";
        if (sec < 10)
            str += "0" + sec;
        else
            str += sec;
        return str;
    }

    /** @return 秒数转换为时间字符串，mode
     *     1：时:分:秒，2：不足一小时为 分:秒，否则 时:分:秒，3及其他：时:分'秒''
     */
    public static String formatChange(int seconds,int mode){

        String mOutTime = null;

        String mStrInHour = null;
        String mStrMinutes = null;
        String mStrSeconds = null ;

        int mInHour = 0 ;
        int mInMinutes = 0 ;
        int mInSeconds = 0 ;

        // seconds is the duration; mode picks the layout. For 3725: mode 1
        // gives 01:02:05, mode 2 gives 01:02:05 (02:05 under an hour), mode 3 and others give
        // 01:02'05''.
        mInHour = seconds/3600 ;
        // Hours are not reduced modulo 24 and are padded only below 10, so 90000 seconds gives
        // hour "25" and 360000 gives "100".
        mInMinutes = (seconds%3600)/60 ;
        mInSeconds = (seconds%3600)%60 ;


        if ( mInHour < 10 )
        {
            mStrInHour = "0" + mInHour ;
        }
        else
        {
            mStrInHour = mInHour +"" ;
        }

        if ( mInMinutes < 10 )
        {
            mStrMinutes = "0" + mInMinutes ;
        }
        else
        {
            mStrMinutes = mInMinutes +"" ;
        }

        if ( mInSeconds < 10 )
        {
            mStrSeconds = "0" + mInSeconds ;
        }
        else
        {
            mStrSeconds = mInSeconds + "" ;
        }

        if(mode == 1)
        {
            mOutTime = mStrInHour + ":" + mStrMinutes + ":" + mStrSeconds ;
        }
        else if(mode == 2)
        {
            // Mode 2 drops the hour field only when it is zero.
            if(mInHour == 0x00)
            {
                mOutTime = mStrMinutes + ":" + mStrSeconds ;
            }
            else
            {
                mOutTime = mStrInHour + ":" + mStrMinutes + ":" + mStrSeconds ;
            }

        }
        else if(mode == 3)
        {
            mOutTime = mStrInHour + ":" + mStrMinutes + "'" + mStrSeconds + "''" ;
        }else {
            mOutTime = mStrInHour + ":" + mStrMinutes + "'" + mStrSeconds + "''" ;
        }

        return mOutTime ;
    }

    public static String formatDurationChange(int time) {
        String str = "";
        // time is in seconds. Under an hour the result shows minutes and seconds, so 125 gives
        // "02分05秒". From one hour on the seconds are dropped, so 3725 gives "01小时02分".
        int hour = time / 3600;
        int remainderOfHour = time % 3600;
        int min = remainderOfHour / 60;
        int sec = remainderOfHour % 60;
        if (hour == 0) {
            if (min < 10)
                str += "0" + min;
            else
                str += min;
            str += "分";
            if (sec < 10)
                str += "0" + sec;
            else
                str += sec;
            str += "秒";
        } else {
            if (hour < 10) {
                str += "0" + hour;
            } else {
                str += hour;
            }
            str += "小时";
            if (min < 10) {
                str += "0" + min;
            } else {
                str += min;
            }
            str += "分";
        }

        return str;
    }

    public static int getMinuteBySecond(int time) {
        // Gives the minutes within the current hour, not total minutes: 3725 gives 2, while
        // getHourBySecond gives 3725/3600 = 1.
        return (time % 3600) / 60;
    }

    public static int getHourBySecond(int time) {
        return time / 3600;
    }

    /**
     * 转换 String 到 Date
     *
     * @param time
     * @return
     * @throws Exception
     */
    public static Date converToDate(String time) throws Exception {
        Date date = null;

        // A ParseException reaches the caller when the input does not start with this pattern;
        // Locale.CHINA fixes the formatting locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        date = dateFormat.parse(time);

        return date;
    }

    /**
     * 转换 Date 到 String
     *
     * @param date
     * @return
     */
    public static String dateToString(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Uses the same pattern and locale as converToDate, so its output parses back.
        return dateFormat.format(date);
    }

    /**
     * 获取当前日期
     */
    public static String getTodayDate() {
        StringBuilder sbff = new StringBuilder();
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        int mm = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DAY_OF_MONTH);
        // Digits are packed without separators as yyyyMMdd, so calendar order matches numeric
        // order when parsed as an int; compareTodayIsActive and validateActivityIsEnd rely on
        // this.
        sbff.append(y);
        if (mm < 10) {
            sbff.append("0" + mm);
        } else {
            sbff.append(mm);
        }
        if (d < 10) {
            sbff.append("0" + d);
        } else {
            sbff.append(d);
        }
        return sbff.toString();
    }

    /**
     * 对比活动有效期
     *
     * @param endTime 20181231(起始时间)-20191231(结束时间)
     * @return
     */
    public static boolean compareTodayIsActive(String endTime) {
        int today = Integer.parseInt(getTodayDate());
        // endTime is "yyyyMMdd-yyyyMMdd". Characters 0–7 are the start and 9–16 the end, skipping
        // the dash at 8, and both bounds are inclusive. Strings shorter than 17 characters, or
        // with non-digits in those ranges, throw.
        int beginTime = Integer.parseInt(endTime.substring(0, 8));
        int activityEndTime = Integer.parseInt(endTime.substring(9, 17));
        return today >= beginTime && today <= activityEndTime;
    }

    /**
     * 验证活动是否结束
     * @param endTime
     * @return
     */
    public static boolean validateActivityIsEnd(String endTime) {
        int today = Integer.parseInt(getTodayDate());
        // Only the end date is read. The activity counts as ended from the next day, so on the end
        // day itself this returns false.
        int activityEndTime = Integer.parseInt(endTime.substring(9, 17));
        return today > activityEndTime;
    }

    /**
     * 本周星期一的时间（相对于当前时间）
     *
     * @return
     */
    public static String getMondayOFWeek() {
        int mondayPlus = getMondayPlus();
        GregorianCalendar currentDate = new GregorianCalendar();
        // Adding a negative day count moves correctly across month and year boundaries.
        currentDate.add(GregorianCalendar.DATE, mondayPlus);
        Date monday = currentDate.getTime();

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String preMonday = df.format(monday);
        return preMonday;
    }

    /**
     * 当前月第一天
     *
     * @return
     */
    public static String getFirstDayOfMonth() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Keeps the current year and month and resets only the day; the time of day remains but is
        // not printed.
        calendar.set(Calendar.DATE, 1);
        String preMonday = df.format(calendar.getTime());
        return preMonday;
    }

    /**
     * 判断是否是本周的时间
     *
     * @param time 当前时间
     * @return 是否是本周
     */
    public static boolean isThisWeek(String time) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing the formatted Monday string drops its time of day, so the week starts at Monday
        // 00:00.
        Date date = df.parse(getMondayOFWeek());
        Date dateTime = df.parse(time);
        Calendar nextMonday = Calendar.getInstance();
        nextMonday.setTime(date);
        nextMonday.add(Calendar.DATE, 7);
        // True from this week's Monday up to the next Monday. Only the leading yyyy-MM-dd of time
        // is parsed.
        return (dateTime.compareTo(date) != -1) && dateTime.before(nextMonday.getTime());
    }

    /**
     * 格式化时间:  02:05:00
     *
     * @param time 时间
     * @return "02:05:00"
     */
    public static String stringForTime(long time) {
        // Adding 0.5 before truncation rounds to the nearest second: 1500 ms gives 2 seconds,
        // "00:00:02". Hours are not capped at 24.
        int totalSeconds = (int) ((time / 1000.0) + 0.5);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    public static String formatRaceTime(int time) {
        // time is in milliseconds, and none of the parts is padded: 65007 gives "1'5''7" and
        // 3725000 gives "1:2'5''0".
        int totalSeconds = time / 1000;
        int millisecond = time % 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return hours + ":" + minutes + "'" + seconds + "''" + millisecond;
        } else {
            return minutes + "'" + seconds + "''" + millisecond;
        }
    }
}
