/*
 * Rewrites a date string into another display format, using the locale from FeatureProviders.
 * resolve parses the text with the holder's parser, then formats the parsed date with
 * getDateFormatter(true).
 */
package report.media;

import android.content.Context;

import app.common3.DateFormatHolder;
import app.common3.DateParser;

import app.feature.FeatureProviders;

public class ReportRepository {

    private final Context context;
    private final DateFormatHolder preferences;

    public ReportRepository(Context context) {
        this.context = context;
        this.preferences = new DateFormatHolder(FeatureProviders.getLocale(context));
    }

    // Memformat ulang teks tanggal.
    public String resolve(String text) {
        DateParser parser = preferences.getDateParser();
        return preferences.getDateFormatter(true).format2(parser.parseDate(text));
    }

}
