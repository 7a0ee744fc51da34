/*
 * Turns a date string into display text with the same parse-then-format steps as
 * ReportCommentFragment.showReport, using one DateTimeFormatParser created per instance.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.content.Context;

import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;
import id.go.evrazo.smartcity.jaki.utils.DateTimeParser;

public class ReportDetailDateFormatter {

    private Context context;
    private DateTimeFormatParser formatParser;

    public ReportDetailDateFormatter(Context context) {
        this.context = context;
        formatParser = new DateTimeFormatParser();
    }

    public String getReadableDate(String date) {
        DateTimeParser parser = formatParser.getParser();

        return formatParser.getFormatter(true).format(parser.parse(date));
    }
}
