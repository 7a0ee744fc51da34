/*
 * Formats dates as a two-digit day, short month name and four-digit year in a given locale. When
 * showTime is set, a bullet and 24-hour hours and minutes follow. The SimpleDateFormat is built on
 * first use and reused afterwards.
 */
package app.common3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter
{
    private final Locale locale;

    private final boolean showTime;

    private SimpleDateFormat dateFormat;

    public DateFormatter(final Locale locale, final boolean showTime)
    {
        this.locale = locale;
        this.showTime = showTime;
    }

    private SimpleDateFormat getFormat(final Locale locale)
    {
        // Once built, the format is reused whatever locale is passed in.
        if (dateFormat != null) return dateFormat;
        if (showTime)
        {
            dateFormat = new SimpleDateFormat("dd MMM yyyy \u2022 HH:mm", locale);
        }
        else
        {
            dateFormat = new SimpleDateFormat("dd MMM yyyy", locale);
        }
        return dateFormat;
    }

    public String format2(Date date)
    {
        // A null date gives null, not an empty string.
        if (date == null) return null;
        return getFormat(locale).format(date);
    }

    public boolean isShowTime()
    {
        return showTime;
    }
}
