/*
 * Formats dates with fixed patterns in a chosen locale, defaulting to the app's preferred locale.
 * The withTime flag, fixed at construction, decides whether each pattern ends with 24-hour hours
 * and minutes. Each of the two formatters is built on first use and then reused for the life of
 * the object.
 */
package id.go.evrazo.smartcity.jaki.utils;

import id.go.evrazo.smartcity.jaki.JakiApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeFormat {

    public static final String DATE_FORMAT = "dd MMM yyyy";
    public static final String DATE_FORMAT_WITH_TIME = "dd MMM yyyy • HH:mm";
    public static final String DATE_FORMAT_WITH_DAY = "EEEE, dd MMM yyyy"; // Thursday, 02 Jan 2020
    public static final String DATE_FORMAT_WITH_DAY_AND_TIME = "EEEE, dd MMM yyyy • HH:mm";

    private final Locale locale;
    private final boolean withTime;

    /**
     * Created lazily and cached. SimpleDateFormat keeps mutable state, so one DateTimeFormat
     * should be used from one thread at a time.
     */
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat dateFormatWithDay;

    public DateTimeFormat() {
        this(JakiApplication.getPreferredLocale(), false);
    }

    public DateTimeFormat(boolean withTime) {
        this(JakiApplication.getPreferredLocale(), withTime);
    }

    public DateTimeFormat(Locale locale, boolean withTime) {
        this.locale = locale;
        this.withTime = withTime;
    }

    public String format(Date date) {
        // Null in gives null out, so callers can pass optional dates directly.
        if (date == null) {
            return null;
        }
        return getDateFormat(locale).format(date);
    }

    public String formatWithDay(Date date) {
        if (date == null) {
            return null;
        }
        return getDateFormatWithDay(locale).format(date);
    }

    /**
     * Callers always pass the locale field. With withTime true the pattern is
     * DATE_FORMAT_WITH_TIME: day, short month name, year, a bullet, then HH:mm.
     */
    private SimpleDateFormat getDateFormat(Locale locale) {
        if (dateFormat != null) {
            return dateFormat;
        }
        if (withTime) {
            this.dateFormat = new SimpleDateFormat(DATE_FORMAT_WITH_TIME, locale);
        } else {
            this.dateFormat = new SimpleDateFormat(DATE_FORMAT, locale);
        }
        return dateFormat;
    }

    private SimpleDateFormat getDateFormatWithDay(Locale locale) {
        if (dateFormatWithDay != null) {
            return dateFormatWithDay;
        }
        if (withTime) {
            this.dateFormatWithDay = new SimpleDateFormat(DATE_FORMAT_WITH_DAY_AND_TIME, locale);
        } else {
            this.dateFormatWithDay = new SimpleDateFormat(DATE_FORMAT_WITH_DAY, locale);
        }
        return dateFormatWithDay;
    }

    public boolean isWithTime() {
        return withTime;
    }
}
