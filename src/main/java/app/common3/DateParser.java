/*
 * Parses date-time strings into Date values, either as zoned ISO-8601-like stamps or, on request,
 * as plain "yyyy-MM-dd HH:mm:ss" local stamps. ISO input is matched by a regex and rebuilt into
 * one canonical "yyyy-MM-dd HH:mm:ss.SSSZ" string, with seconds, milliseconds and offset filled
 * in. That string is then parsed by a single English SimpleDateFormat. Local parsing falls back to
 * the ISO path when the string lacks the local shape. Every failure yields null instead of an
 * exception.
 */
package app.common3;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateParser
{
    private static final Logger LOG = LoggerFactory.getLogger(DateParser.class);

    /**
     * Z here reads an RFC 822 offset such as +0700, which is why the ISO path always appends a
     * sign and four digits.
     */
    private final SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.ENGLISH);

    /**
     * Groups: 1 date, 2 hour, 3 minute, 4 optional seconds, 5 optional fraction including its dot,
     * and 6 to 8 the optional offset sign, hours and minutes. Colons in the time and offset are
     * optional, and either a trailing Z or an offset is required.
     */
    private final Pattern isoPattern = Pattern.compile(
        "^(\\d{4}-\\d{2}-\\d{2})[T ](\\d{2}):?(\\d{2})(?::?(\\d{2}))?(\\.\\d+)?(?:Z|(?:([-+])(\\d{2}):?(\\d{2})))$"
    );

    private Pattern localPattern;

    private SimpleDateFormat localFormat;

    private Pattern getLocalPattern()
    {
        if (localPattern == null)
        {
            localPattern = Pattern.compile("^\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}$");
        }
        return localPattern;
    }

    private SimpleDateFormat getLocalFormat()
    {
        if (localFormat == null)
        {
            // This format has no zone field, so values are read in the default time zone.
            localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        }
        return localFormat;
    }

    private Date parseLocalDate(final String dateString)
    {
        if (dateString == null) return null;
        final Matcher matcher = getLocalPattern().matcher(dateString);
        final boolean matches = matcher.matches();
        if (matches)
        {
            try
            {
                return getLocalFormat().parse(dateString);
            }
            catch (final ParseException pexpt)
            {
                LOG.warn("Failed to parse local date", pexpt);
            }
        }
        else
        {
            // A string not in the local shape is still accepted if it is a zoned ISO stamp.
            return parseIsoDate(dateString);
        }
        return null;
    }

    private Date parseIsoDate(final String dateString)
    {
        if (dateString == null) {
            return null;
        }
        final Matcher matcher = isoPattern.matcher(dateString);
        final boolean matches = matcher.matches();
        if (!matches)
        {
            return null;
        }
        final String datePart = matcher.group(1);
        final String hour = matcher.group(2);
        final String minute = matcher.group(3);
        final String second = matcher.group(4);
        final String millis = matcher.group(5);
        final String tzSign = matcher.group(6);
        final String tzHours = matcher.group(7);
        final String tzMinutes = matcher.group(8);

        // Example: hour 03, minute 04, no seconds, no fraction and a trailing Z produce "<date>
        // 03:04:00.000+0000".
        StringBuilder sb = new StringBuilder()
            .append(datePart).append(' ')
            .append(hour).append(':').append(minute).append(':')
            .append(second != null ? second : "00");

        // The fraction group includes the dot, so exactly three digits are four characters
        if (millis != null && millis.length() == 4)
        {
            sb.append(millis);
        }
        else
        {
            // Any other fraction, such as .5 or .123456, is replaced by .000, so its sub-second
            // value is dropped.
            sb.append(".000");
        }
        if (tzSign != null)
        {
            sb.append(tzSign).append(tzHours).append(tzMinutes);
        }
        else
        {
            // A trailing Z is treated as offset +0000.
            sb.append("+").append("00").append("00");
        }
        final String assumedUtc = sb.toString();

        return parseUtc(assumedUtc);
    }

    private Date parseUtc(String dateString)
    {
        try
        {
            return utcFormat.parse(dateString);
        }
        catch (ParseException pexpt)
        {
            LOG.debug("Parse date failed: {}", dateString, pexpt);
            return null;
        }
    }

    public Date parseDate(String s)
    {
        // The default is the ISO path, so a plain local string without a zone returns null here.
        return parseDate(s, false);
    }

    public Date parseDate(String s, boolean parseAsLocalDate)
    {
        if (parseAsLocalDate)
        {
            return parseLocalDate(s);
        }
        else
        {
            return parseIsoDate(s);
        }
    }
}
