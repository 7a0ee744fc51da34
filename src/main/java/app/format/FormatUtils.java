/*
 * Formats numbers with thousands grouping and rewrites a UTC timestamp string as day, full month
 * name and year in the in_ID locale at GMT+07:00.
 */
package app.format;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FormatUtils {

    public static String formatInt(int value) {
        DecimalFormat formatter = new DecimalFormat("#,###");
        return formatter.format(value);
    }

    public static String formatDouble(double value) {
        // The pattern has no fraction digits, so a double is rounded to a whole number, half-even
        // by default.
        DecimalFormat formatter = new DecimalFormat("#,###");
        return formatter.format(value);
    }

    public static String formatIndonesianDate(String date) {
        Locale localeId = new Locale("in", "ID");
        DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", localeId);
        // 'Z' is only a literal in the pattern, so the zone is set to GMT here; an input at 20:00
        // shows as the next day once formatted at GMT+07:00.
        isoFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        Date d = null;
        try {
            d = isoFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("Unparseable date: " + date, e);
        }

        DateFormat idFormat = new SimpleDateFormat("dd MMMM yyyy", localeId);
        idFormat.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));

        return idFormat.format(d);
    }
}
