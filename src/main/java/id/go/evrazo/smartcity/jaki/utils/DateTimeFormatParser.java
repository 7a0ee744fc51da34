/*
 * Lazily builds and caches a date parser, a date formatter and a readable date formatter, so that
 * callers holding one instance reuse them instead of creating new ones each time. The parser is
 * built once on first use. The two formatters are cached per option set: a request with different
 * flags replaces the cached object.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.content.Context;

import id.go.evrazo.smartcity.jaki.JakiApplication;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helps to parse and format date.
 */
public class DateTimeFormatParser {
    private static final Logger logger = LoggerFactory.getLogger(DateTimeFormatParser.class);

    private DateTimeParser parser;
    private DateTimeFormat formatter;
    private ReadableDateTime readableDateTime;

    private Locale locale;

    public DateTimeFormatParser(Locale locale) {
        this.locale = locale;
    }

    public DateTimeFormatParser() {
        // Uses the application's preferred locale.
        this(JakiApplication.getPreferredLocale());
    }

    public ReadableDateTime getReadableDateTimeFormatter(Context context, boolean includeTime, boolean longReadable) {
        // Rebuilds when nothing is cached or the cached object was made with other flags. For
        // example, a call with (true, true) after (false, true) replaces the cache, so alternating
        // flags rebuilds on every call.
        if (readableDateTime == null || readableDateTime.isIncludeTime() != includeTime
                || readableDateTime.isLongReadable() != longReadable) {
            readableDateTime = new ReadableDateTime(context, includeTime, longReadable);
        }
        return readableDateTime;
    }

    public ReadableDateTime getReadableDateTimeFormatter(Context context) {
        return getReadableDateTimeFormatter(context, false, true);
    }

    public DateTimeParser getParser() {
        if (parser == null) {
            parser = new DateTimeParser();
        }
        return parser;
    }

    public DateTimeFormat getFormatter(boolean withTime) {
        if (formatter == null || formatter.isWithTime() != withTime) {
            formatter = new DateTimeFormat(withTime);
        }
        return formatter;
    }

    public DateTimeFormat getFormatter() {
        return getFormatter(false);
    }
}
