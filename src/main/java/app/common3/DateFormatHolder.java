/*
 * Caches a date formatter, a date parser and a relative date formatter for one locale fixed at
 * construction, building each on first request. The two formatters are kept only for the options
 * last asked for. A request with different showTime or relative flags replaces the cached
 * instance, so alternating between options rebuilds on each call.
 */
package app.common3;

import android.content.Context;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateFormatHolder
{
    private static final Logger LOG = LoggerFactory.getLogger(DateFormatHolder.class);

    private Locale locale;

    private DateFormatter dateFormatter;

    private DateParser dateParser;

    private RelativeDateFormatter localizedResources;

    public DateFormatHolder(final Locale locale)
    {
        this.locale = locale;
    }

    public DateFormatter getDateFormatter()
    {
        return getDateFormatter(false);
    }

    public DateFormatter getDateFormatter(final boolean showTime)
    {
        // Example: getDateFormatter(true) after getDateFormatter() replaces the date-only
        // formatter with a new one that shows time.
        if (dateFormatter == null || dateFormatter.isShowTime() != showTime) {
            dateFormatter = new DateFormatter(locale, showTime);
        }
        return dateFormatter;
    }

    public DateParser getDateParser()
    {
        if (dateParser == null) {
            dateParser = new DateParser();
        }
        return dateParser;
    }

    public RelativeDateFormatter getLocalizedResources(Context context)
    {
        // Defaults are no time and relative wording.
        return getLocalizedResources(context, false, true);
    }

    public RelativeDateFormatter getLocalizedResources(Context context, final boolean showTime, final boolean relative)
    {
        // The context is used only when a new instance is built; a cached one keeps the context it
        // was made with.
        if (localizedResources == null)
        {
            localizedResources = new RelativeDateFormatter(context, locale, showTime, relative);
        }
        else if (localizedResources.isWithTime() != showTime
            || localizedResources.isRelative() != relative)
        {
            localizedResources = new RelativeDateFormatter(context, locale, showTime, relative);
        }
        return localizedResources;
    }
}
