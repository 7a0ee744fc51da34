/*
 * Converts a DateInfo's date string into a Date. It first trims a trailing fractional-seconds
 * part, so DateParser receives only the "yyyy-MM-dd HH:mm:ss" portion.
 */
package app.session2;

import app.common3.DateParser;
import tax.model.DateInfo;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateStringParser {

    /**
     * Group 1 captures everything before the dot. The pattern must match the whole string, so text
     * without fractional seconds is passed on unchanged.
     */
    private final Pattern TIMESTAMP_PATTERN = Pattern.compile("^(\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2})\\.\\d+$");
    private DateParser dateParser = new DateParser();

    public Date parseDate(final DateInfo dateInfo) {
        // A missing DateInfo or date string gives null rather than an exception.
        if(dateInfo == null || dateInfo.getDate() == null) {
            return null;
        }

        final String dateString = dateInfo.getDate();
        final Matcher matcher = TIMESTAMP_PATTERN.matcher(dateString);

        final Date expires;
        if(matcher.matches()) {
            expires = dateParser.parseDate(matcher.group(1), true);
        } else {
            expires = dateParser.parseDate(dateString, true);
        }
        return expires;
    }
}
