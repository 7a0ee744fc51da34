/*
 * Formats a Date as a relative label (under a minute, or minutes, hours, days or months ago) from
 * string resources, falling back to an absolute date for older or future times. includeTime picks
 * the absolute pattern, longReadable picks between the long and short resource strings, and the
 * locale applies only to the absolute pattern.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.content.Context;

import id.go.evrazo.smartcity.jaki.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ReadableDateTime {

    /**
     * Width of the "now" window on both sides of the current time: one minute.
     */
    private static final long SECOND_THRESHOLD = 60 * 1000L;

    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;
    /**
     * Months and years are fixed spans of 30 and 365 days, so the counts shown are approximate.
     */
    private static final long ONE_MONTH = 30 * ONE_DAY;
    private static final long ONE_YEAR = 365 * ONE_DAY;
    /**
     * Each unit's threshold is the next larger unit: minutes are shown below one hour, hours below
     * one day, days below 30 days, months below 365 days.
     */
    private static final long MONTH_THRESHOLD = ONE_YEAR;
    private static final long DAY_THRESHOLD = ONE_MONTH;
    private static final long HOUR_THRESHOLD = ONE_DAY;
    private static final long MINUTE_THRESHOLD = ONE_HOUR;

    public static final String DATE_TIME_FORMAT = "dd MMM yyyy \u2022 HH:mm";
    public static final String DATE_FORMAT = "dd MMM yyyy";

    private Context context;
    private SimpleDateFormat dateFormat;

    private final boolean includeTime;
    private final boolean longReadable;

    public ReadableDateTime(Context context) {
        // Defaults to the default locale, a date without time, and the long strings.
        this(context, false, true);
    }

    public ReadableDateTime(Context context, Locale locale, boolean includeTime, boolean longReadable) {
        this.context = context;
        this.includeTime = includeTime;
        this.longReadable = longReadable;

        if (includeTime) {
            dateFormat = new SimpleDateFormat(DATE_TIME_FORMAT, locale);
        } else {
            dateFormat = new SimpleDateFormat(DATE_FORMAT, locale);
        }
    }

    public ReadableDateTime(Context context, boolean includeTime, boolean longReadable) {
        this(context, Locale.getDefault(), includeTime, longReadable);
    }

    public final String format(Date date) {
        if (date == null) {
            return null;
        }

        final long timeMilis = date.getTime();
        // A positive elapsed value means the date is in the past; a negative one means the future.
        final long elapsed = System.currentTimeMillis() - timeMilis;
        String time = null;

        // Anything within one minute either way, such as 30 seconds ago or 30 seconds ahead, gets
        // the same label.
        if (-SECOND_THRESHOLD < elapsed && elapsed < SECOND_THRESHOLD) { // In past or future, return smaller than one minute
            time = context.getString(R.string.label_smaller_one_minute);

        } else if (elapsed >= 0 && elapsed < MINUTE_THRESHOLD) { // Only in past, return minutes
            // Integer division rounds down: an elapsed 150000 ms gives 2 minutes.
            final int minuteDiff = (int) (elapsed / ONE_MINUTE);
            time = longReadable ? context.getString(R.string.label_long_smaller_one_hour, minuteDiff)
                    : context.getString(R.string.label_smaller_one_hour, minuteDiff);

        } else if (elapsed >= 0 && elapsed < HOUR_THRESHOLD) { // Only in past, return hours
            final int hourDiff = (int) (elapsed / ONE_HOUR);
            time = longReadable ? context.getString(R.string.label_long_smaller_one_day, hourDiff)
                    : context.getString(R.string.label_smaller_one_day, hourDiff);

        } else if (elapsed >= 0 && elapsed < DAY_THRESHOLD) { // Only in past, return days
            // Rounds down as well: 3 days and 20 hours gives 3.
            final int dayDiff = (int) (elapsed / ONE_DAY);
            time = longReadable ? context.getString(R.string.label_long_smaller_one_month, dayDiff)
                    : context.getString(R.string.label_smaller_one_month, dayDiff);

        } else if (elapsed >= 0 && elapsed < MONTH_THRESHOLD) { // Only in past, return months
            // With 30-day months, 100 days gives 3 months.
            final int monthDiff = (int) (elapsed / ONE_MONTH);
            time = longReadable ? context.getString(R.string.label_long_smaller_one_year, monthDiff)
                    : context.getString(R.string.label_smaller_one_year, monthDiff);

        } else {
            // Reached for dates a year or more in the past, or more than one minute in the future,
            // since every relative branch after the first requires elapsed >= 0.
            time = dateFormat.format(date);
        }
        return time;
    }

    public boolean isIncludeTime() {
        return includeTime;
    }

    public boolean isLongReadable() {
        return longReadable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReadableDateTime that = (ReadableDateTime) o;

        if (includeTime != that.includeTime) return false;
        return longReadable == that.longReadable;

    }

    @Override
    public int hashCode() {
        int result = (includeTime ? 1 : 0);
        result = 31 * result + (longReadable ? 1 : 0);
        return result;
    }
}
