/*
 * Turns ISO-style timestamp strings into Date objects using one millisecond pattern. Before
 * parsing, it rewrites a trailing Z into a numeric offset. Null input and text that fails to parse
 * both yield null.
 */
package id.go.evrazo.smartcity.jaki.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Parse date from string.
 */
public class DateTimeParser {
    private static final int FORMAT_WITHOUT_MS_LENGTH = 20;
    private static final String FORMAT_WITH_MS = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final int FORMAT_WITH_MS_LENGTH = 24;

    private static final Logger logger = LoggerFactory.getLogger(DateTimeParser.class);

    /**
     * One SimpleDateFormat is reused by every parse call on this object. SimpleDateFormat holds
     * mutable state, so calls must not run at the same time on one instance.
     */
    private SimpleDateFormat simpleDateFormat;

    public DateTimeParser() {
        simpleDateFormat = new SimpleDateFormat(FORMAT_WITH_MS, Locale.ENGLISH);
    }

    public Date parse(String value) {
        if (value == null) {
            return null;
        }

        int length =  value.length();
        /*
         * Add workaround to parse Z char timezone.
         */
        String parsedValue = value;
        // A 24-character value such as 2020-01-31T10:15:30.123Z becomes ...30.123+0000, because
        // the pattern's Z expects a numeric offset.
        if (length == FORMAT_WITH_MS_LENGTH) {
            parsedValue = value.replace("Z", "+0000");
        }

        // A 20-character value such as 2020-01-31T10:15:30Z has no milliseconds, so it becomes
        // ...30.000+0000 to fit the single pattern. Other lengths are parsed unchanged.
        if (length == FORMAT_WITHOUT_MS_LENGTH) {
            parsedValue = value.replace("Z", ".000+0000");
        }

        Date date = null;
        try {
            // On a ParseException the failure is only logged, and null is returned.
            date = simpleDateFormat.parse(parsedValue);
        } catch (ParseException e) {
            logger.debug("Parse date failed: {}", value, e);
        }

        return date;
    }
}
