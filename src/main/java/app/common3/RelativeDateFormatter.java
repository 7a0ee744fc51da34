/*
 * Turns a Date into a short elapsed-time phrase from plural string resources. It switches to an
 * absolute date string once the gap reaches a year, or when the date lies more than a minute in
 * the future. The relative flag picks between two families of plural resources, and withTime adds
 * the time of day to the absolute pattern.
 */
package app.common3;

import android.content.Context;

import app.core.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class RelativeDateFormatter {

    private static final long MIN_MS = 60000L;
    private static final long HOUR_MS = 3600000L;
    private static final long DAY_MS = 86400000L;
    // A month is counted as 30 days and a year as 365 days.
    private static final long MONTH_MS = 2592000000L;
    private static final long YEAR_MS = 31536000000L;

    private Context context;
    private SimpleDateFormat dateFormat;
    private final boolean withTime;
    private final boolean relative;

    public RelativeDateFormatter(Context context, Locale locale, boolean withTime, boolean relative) {
        this.context = context;
        this.withTime = withTime;
        this.relative = relative;
        if (withTime) {
            dateFormat = new SimpleDateFormat("dd MMM yyyy \u2022 HH:mm", locale);
        } else {
            dateFormat = new SimpleDateFormat("dd MMM yyyy", locale);
        }
    }

    /**
     * The quantity both selects the plural form and fills the format argument.
     */
    private String formatQuantity(int pluralId, int quantity) {
        return context.getResources().getQuantityString(pluralId, quantity, quantity);
    }

    /**
     * Null gives null. diff is now minus the date, so past dates are positive, and anything within
     * one minute either way gives the so_now string. Each band divides by its unit and truncates:
     * a diff of 150000 ms is 2 minutes, 5400000 ms is 1 hour, and 100 days is 3 months. A date
     * more than a minute ahead fails every 0 <= diff test and uses the absolute pattern.
     */
    public final String format(Date date) {
        if (date == null) {
            return null;
        }

        long timeMillis = date.getTime();
        long nowMillis = System.currentTimeMillis();

        long diff = nowMillis - timeMillis;

        if (-MIN_MS < diff && diff < MIN_MS) {
            return context.getString(R.string.so_now);
        }

        if (0 <= diff && diff < HOUR_MS) {
            int minutes = (int) (diff / MIN_MS);
            return relative ? formatQuantity(R.plurals.minutes_ago_relative, minutes) :
                    formatQuantity(R.plurals.minutes_ago, minutes);
        }

        if (0 <= diff && diff < DAY_MS) {
            int hours = (int) (diff / HOUR_MS);
            return relative ? formatQuantity(R.plurals.hours_ago_relative, hours) :
                    formatQuantity(R.plurals.hours_ago, hours);
        }

        if (0 <= diff && diff < MONTH_MS) {
            int days = (int) (diff / DAY_MS);
            return relative ? formatQuantity(R.plurals.days_ago_relative, days) :
                    formatQuantity(R.plurals.days_ago, days);
        }

        if (0 <= diff && diff < YEAR_MS) {
            int months = (int) (diff / MONTH_MS);
            return relative ? formatQuantity(R.plurals.months_ago_relative, months) :
                    formatQuantity(R.plurals.months_ago, months);
        }

        return dateFormat.format(date);
    }

    public boolean isWithTime() {
        return withTime;
    }

    public boolean isRelative() {
        return relative;
    }

    /**
     * Equality and hash use only the two flags, so formatters with different contexts or locales
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RelativeDateFormatter other = (RelativeDateFormatter) o;

        if (withTime != other.withTime) {
            return false;
        }
        if (relative != other.relative) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Yields one of 0, 1, 31 or 32; withTime alone gives 31.
        int result = withTime ? 1 : 0;
        result = 31 * result + (relative ? 1 : 0);
        return result;
    }
}
