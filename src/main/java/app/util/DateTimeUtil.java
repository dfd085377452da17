/*
 * Converts between date-time strings, Date objects and epoch milliseconds, and builds short
 * relative labels for display. Methods that parse or format create their own SimpleDateFormat or
 * Calendar on each call, and the class holds only constant patterns and durations. Most methods
 * use Locale.SIMPLIFIED_CHINESE and the device's default time zone. parseTimestamp pins GMT+8, and
 * addDays and toHourMinute use the default locale. The fallback on failure differs from method to
 * method (-1, false, null, an empty string, the current time or the unchanged input), so callers
 * must check each method's own result.
 */
package app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtil {
    public static final String TAG = "DateTimeUtil";

    public static final String FORMAT_DATE_COMPACT = "yyyyMMdd";
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String FORMAT_DATE_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DATETIME_COMPACT = "yyyyMMddHHmmss";
    public static final String FORMAT_DATETIME = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_SLASH_MINUTE = "yyyy/MM/dd HH:mm";
    public static final String FORMAT_SLASH_DATE = "yyyy/MM/dd";
    public static final String FORMAT_TIME = "HH:mm";
    /**
     * SimpleDateFormat treats characters outside a–z and A–Z as literal text, so the two Chinese
     * characters print unchanged after the month and day numbers.
     */
    public static final String FORMAT_MONTH_DAY = "MM月dd日";

    /**
     * The long factor comes last, so 12*60*60 is computed as the int 43,200 before it is widened,
     * giving 43,200,000 ms. DAY_MILLIS is 86,400,000.
     */
    public static final long HALF_DAY_MILLIS = 12 * 60 * 60 * 1000L;
    public static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * The text is read as GMT+8 wall-clock time whatever the device zone, so midnight text maps to
     * 16:00 UTC of the previous day. Text that does not match gives -1. Parsing is lenient, so
     * out-of-range fields roll over instead of failing.
     */
    public static long parseTimestamp(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATETIME, Locale.SIMPLIFIED_CHINESE);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            return format.parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static long getHalfDaySeconds() {
        return 12 * 60 * 60L;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The comparison is strict, so an instant equal to now gives false. Any exception, including
     * an invalid pattern or text that does not match, also gives false.
     */
    public static boolean isBeforeNow(String date, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.SIMPLIFIED_CHINESE);
            Date target = sdf.parse(date);
            return target.before(Calendar.getInstance().getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Integer division truncates, so with an interval of 3,600,000 ms a date 59 minutes ago gives
     * 0 (false) and one 61 minutes ago gives 1 (true). Future dates give false. The interval must
     * not be zero: dividing by zero throws ArithmeticException, and only ParseException is caught.
     */
    public static boolean isElapsed(String format, String date, long interval) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.SIMPLIFIED_CHINESE);
        boolean flag = false;
        Date oldTime;
        try {
            oldTime = sdf.parse(date);
            Date nowTime = new Date();
            /*
             * 计算时间差
             */
            long diff = nowTime.getTime() - oldTime.getTime();

            /*
             * 计算时间差，并转成经过的时间间隔
             */
            long elapsed = diff / interval;
            if (elapsed > 0) {
                flag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * Failure yields the current time rather than null, so callers cannot tell a failure apart
     * from a real value of now.
     */
    public static Date parseMinuteDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE_MINUTE, Locale.SIMPLIFIED_CHINESE);
        Date d;
        try {
            d = sdf.parse(date);
        } catch (Exception e) {
            d = new Date();
            e.printStackTrace();
        }
        return d;
    }

    /**
     * A 19- or 16-character value dated today returns characters 11 to 16, its HH:mm. A value from
     * any other day returns characters 5 to 10, its MM-dd. "Today" comes from getCurrentDate in
     * the default zone. Null and values of any other length are returned unchanged.
     */
    public static String toDisplayDate(String time) {
        if (time != null) {
            //yyyy-MM-dd HH:mm:ss
            if (time.length() == 19) {
                try {
                    if (time.substring(0, 10).equals(getCurrentDate())) {
                        return time.substring(11, 16);
                    } else {
                        return time.substring(5, 10);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //yyyy-MM-dd HH:mm
            else if (time.length() == 16) {
                try {
                    if (time.substring(0, 10).equals(getCurrentDate())) {
                        return time.substring(11, 16);
                    } else {
                        return time.substring(5, 10);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return time;
    }

    /**
     * Counts whole 24-hour blocks, not calendar days, and adds one. For example, 36 hours ago
     * gives 1 + 1 = 2. A time less than a day in the future also gives 1, because the negative
     * difference truncates toward zero.
     */
    public static int getDaysSince(long localTime) {
        long now = System.currentTimeMillis();
        long days = (now - localTime) / 1000 / 60 / 60 / 24;
        return (int) days + 1;
    }

    /**
     * 返回当前时间到今日结束还有多少秒
     */
    public static int getSecondsToEndOfDay() {
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        // This set call leaves the millisecond field as it was, so end and now carry the same
        // milliseconds. For example, at 23:00:00.500 the end is 23:59:59.500 and the result is
        // 3599. During the last second of the day the result is 0.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        long end = calendar.getTimeInMillis();
        long seconds = (end - now) / 1000;

        return (int) seconds;
    }

    /**
     * 计算距离指定日期的天数，超过60天返回 "days"
     */
    public static String getDaysUntil(String expireDate) {
        String result = null;

        // Text that does not match "yyyy/MM/dd" gives null. A parsed date is local midnight.
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_SLASH_DATE, Locale.SIMPLIFIED_CHINESE);
        try {
            Date expire = sdf.parse(expireDate);
            if (expire != null) {
                // Truncation toward zero means an expiry midnight 30 hours away gives 1, and one
                // 10 hours away gives 0. Past dates give 0 or negative counts, which also pass the
                // 60-day test and are returned as numbers.
                long expireDays = (expire.getTime() - System.currentTimeMillis()) / 1000 / 60 / 60 / 24;
                Logger.log(TAG, "expireDays: " + expireDays);
                if (expireDays <= 60) {
                    result = String.valueOf(expireDays);
                } else {
                    result = "days";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String getCurrentMinute() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE_MINUTE, Locale.SIMPLIFIED_CHINESE);
            Date date = new Date();
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE, Locale.SIMPLIFIED_CHINESE);

        return sdf.format(date);
    }

    public static String formatMinute(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE_MINUTE, Locale.SIMPLIFIED_CHINESE);
        return sdf.format(new Date(time));
    }

    public static String formatDateTime(long time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATETIME, Locale.SIMPLIFIED_CHINESE);
            return sdf.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Eight digits with no separators, the same compact form that the convertCompact methods
     * parse.
     */
    public static String getCurrentDateCompact() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE_COMPACT, Locale.SIMPLIFIED_CHINESE);
            Date date = new Date();
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE, Locale.SIMPLIFIED_CHINESE);
        Date date = new Date();
        return sdf.format(date);
    }

    public static String getCurrentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATETIME, Locale.SIMPLIFIED_CHINESE);
        Date date = new Date();
        return sdf.format(date);
    }

    public static String getCurrentDateTimeOrEmpty() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATETIME, Locale.SIMPLIFIED_CHINESE);
            Date date = new Date();
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Lenient parsing makes an out-of-range month such as 13 roll into the next year. Text that
     * does not parse at all comes back unchanged.
     */
    public static String convertCompactToChinese(String date) {
        SimpleDateFormat parseFormat = new SimpleDateFormat(FORMAT_DATE_COMPACT, Locale.SIMPLIFIED_CHINESE);
        Date parsed;
        try {
            parsed = parseFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        SimpleDateFormat ft =
                new SimpleDateFormat("yyyy年MM月dd日", Locale.SIMPLIFIED_CHINESE);
        return ft.format(parsed);
    }

    public static String convertCompactToDash(String date) {
        SimpleDateFormat parseFormat = new SimpleDateFormat(FORMAT_DATE_COMPACT, Locale.SIMPLIFIED_CHINESE);
        Date parsed;
        try {
            parsed = parseFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        SimpleDateFormat ft =
                new SimpleDateFormat(FORMAT_DATE, Locale.SIMPLIFIED_CHINESE);
        return ft.format(parsed);
    }

    /**
     * Inverse of convertCompactToChinese. Text without the literal 年, 月 and 日 fails to parse and
     * is returned as given.
     */
    public static String convertChineseToCompact(String date) {
        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.SIMPLIFIED_CHINESE);
        Date parsed;
        try {
            parsed = parseFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        SimpleDateFormat ft =
                new SimpleDateFormat(FORMAT_DATE_COMPACT, Locale.SIMPLIFIED_CHINESE);
        return ft.format(parsed);
    }

    /**
     * @param date   指定的日期
     * @param format 日期的格式
     * @param offset 要偏移的天数，正数表示向后，负数表示向前偏移
     */
    public static String addDays(String date, String format, int offset) {
        // Only ParseException is handled, leaving "". An invalid pattern throws
        // IllegalArgumentException to the caller.
        String strDate = "";

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateFormat.parse(date));
            // Calendar.add carries across month and year ends, so an offset of -1 from the first
            // of a month gives the last day of the previous month.
            cal.add(Calendar.DATE, offset);
            SimpleDateFormat newDateFormat = new SimpleDateFormat(format);
            strDate = newDateFormat.format(cal.getTime());
        } catch (ParseException e) {
        }
        return strDate;
    }

    public static String formatRelativeDay(long timestamp) {
        // Day numbers count whole 24-hour blocks since the epoch in the local zone, so "same day"
        // and "yesterday" switch at local midnight; e.g. 1,000,000,000,000 ms / 86,400,000 gives
        // day 11574 in UTC.
        long now = System.currentTimeMillis();
        // getOffset includes any daylight saving in effect at that instant, so both day numbers
        // switch at local midnight. The long quotient is then narrowed to int.
        int anchorDays = Long.valueOf((now + TimeZone.getDefault().getOffset(now)) / DAY_MILLIS).intValue();
        int targetDays = Long.valueOf((timestamp + TimeZone.getDefault().getOffset(timestamp)) / DAY_MILLIS).intValue();
        // The same local day shows HH:mm. Exactly one day earlier gives the fixed label with a
        // trailing space. Every other case, including later days, shows month and day without the
        // year.
        if (anchorDays == targetDays) {
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_TIME, Locale.SIMPLIFIED_CHINESE);
            return sdf.format(new Date(timestamp));
        } else if (anchorDays - targetDays == 1) {
            return "昨天 ";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_MONTH_DAY, Locale.SIMPLIFIED_CHINESE);
            return sdf.format(new Date(timestamp));
        }
    }

    public static String formatRelativeDayWithDate(long timestamp) {
        // Uses the same local day numbering as formatRelativeDay; only the fallback pattern
        // differs, giving the full date instead of month and day.
        long now = System.currentTimeMillis();
        int anchorDays = Long.valueOf((now + TimeZone.getDefault().getOffset(now)) / DAY_MILLIS).intValue();
        int targetDays = Long.valueOf((timestamp + TimeZone.getDefault().getOffset(timestamp)) / DAY_MILLIS).intValue();
        if (anchorDays == targetDays) {
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_TIME, Locale.SIMPLIFIED_CHINESE);
            return sdf.format(new Date(timestamp));
        } else if (anchorDays - targetDays == 1) {
            return "昨天 ";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE, Locale.SIMPLIFIED_CHINESE);
            return sdf.format(new Date(timestamp));
        }
    }


    /**
     * 返回最近时间
     */
    public static String formatRecentTime(long timestamp) {
        long now = System.currentTimeMillis();
        Date old = new Date(timestamp);
        Date nowDate = new Date(System.currentTimeMillis());

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(old);

        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(nowDate);

        int oldDays = calendar.get(Calendar.DAY_OF_YEAR);
        int curDays = nowCalendar.get(Calendar.DAY_OF_YEAR);
        int interval = curDays - oldDays;

        // Anything at most 600,000 ms old gets the fixed 刚刚 label, and so does any future
        // timestamp, whose difference is negative. This check runs before the day comparison, so a
        // time five minutes before midnight still gets this label just after midnight.
        if (now - timestamp <= 10 * (60 * 1000)) {
            return "刚刚";
        }
        // A DAY_OF_YEAR difference counts days apart only when both dates fall in the same year,
        // which this test ensures.
        if (calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            if (interval == 0) {
                SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_TIME, Locale.SIMPLIFIED_CHINESE);
                return sdf.format(new Date(timestamp));
            } else if (interval == 1) {
                return "昨天";
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_MONTH_DAY, Locale.SIMPLIFIED_CHINESE);
                return sdf.format(new Date(timestamp));
            }
        } else {
            // Stepping today back one day lets the last day of the previous year match as
            // yesterday: on day 1 the step lands on day 365 or 366 of that year. Every other
            // earlier year falls through to month and day, with no year shown.
            nowCalendar.add(Calendar.DAY_OF_YEAR, -1);
            if (nowCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && nowCalendar.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
                return "昨天";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_MONTH_DAY, Locale.SIMPLIFIED_CHINESE);
            return sdf.format(new Date(timestamp));
        }
    }

    /**
     * 格式化分钟日期
     */
    public static String formatDateMinuteOrEmpty(Date date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE_MINUTE, Locale.SIMPLIFIED_CHINESE);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取两个日期间隔天数
     *
     * @param start 开始日期
     * @param end   结束日期
     */
    public static int getDaysBetween(String start, String end) {
        // Both dates parse as local midnights, so consecutive days give 1 and an earlier end gives
        // a negative count. An empty or null start returns -1. A non-empty start with an empty
        // end, or text that fails to parse, returns 0.
        SimpleDateFormat sdf = new SimpleDateFormat(
                DateTimeUtil.FORMAT_DATE, Locale.SIMPLIFIED_CHINESE);
        try {
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                Date startDate = sdf.parse(start);
                Date endDate = sdf.parse(end);
                long days = (endDate.getTime() - startDate.getTime()) / DAY_MILLIS;
                return (int) days;
            } else {
                if (TextUtils.isEmpty(start)) {
                    return -1;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static String getCurrentTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat(
                DateTimeUtil.FORMAT_DATETIME_COMPACT, Locale.SIMPLIFIED_CHINESE);
        Date date = new Date();
        return sdf.format(date);
    }

    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0, so adding one gives 1 to 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * On ParseException the input comes back unchanged. An invalid pattern throws
     * IllegalArgumentException from the constructor instead.
     */
    public static String convertDateFormat(String patternBefor, String date, String patternAfter) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(patternBefor, Locale.SIMPLIFIED_CHINESE);
        Date parsed;
        try {
            parsed = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        SimpleDateFormat toDateFormat =
                new SimpleDateFormat(patternAfter, Locale.SIMPLIFIED_CHINESE);
        return toDateFormat.format(parsed);
    }

    /**
     * 格式化为智能日期：当天的日期用 todayFormat，其他日期用 weekFormat
     */
    public static String formatSmartDate(String dateFormat, String date, String weekFormat, String todayFormat) {
        String resultString = "";

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.SIMPLIFIED_CHINESE);
        try {
            Date messageDate = sdf.parse(date);
            // Compares only dateFormat up to its first space, so "yyyy-MM-dd HH:mm" becomes
            // "yyyy-MM-dd". A pattern with no space is used whole, at its own precision. On
            // ParseException the result stays "".
            SimpleDateFormat todaySdf = new SimpleDateFormat(dateFormat.split(" ")[0], Locale.SIMPLIFIED_CHINESE);
            String messageDateString = todaySdf.format(messageDate);
            String todayDateString = todaySdf.format(new Date());
            if (messageDateString.equals(todayDateString)) {
                resultString = new SimpleDateFormat(todayFormat, Locale.SIMPLIFIED_CHINESE).format(messageDate);
            } else {
                resultString = new SimpleDateFormat(weekFormat, Locale.SIMPLIFIED_CHINESE).format(messageDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return resultString;
    }

    /**
     * Uses the default locale. Parsing with a ParsePosition returns null instead of throwing, and
     * the input is then returned. Only a prefix has to match, so text after the seconds is
     * ignored.
     */
    @SuppressLint("SimpleDateFormat")
    public static String toHourMinute(String string) {
        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = parseFormat.parse(string, new ParsePosition(0));
        if (date == null) {
            return string;
        }
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        return timeFormat.format(date);
    }
}
