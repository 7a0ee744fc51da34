/*
 * Turns compact date strings into a readable day, abbreviated month and year form in the caller's
 * locale, interpreting them in Asia/Jakarta time.
 */
package app.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter {

    public static String formatDate(Locale locale, String date) {
        String formattedDate = null;
        try {
            TimeZone timeZone = TimeZone.getTimeZone("Asia/Jakarta");
            SimpleDateFormat parser = new SimpleDateFormat("yyyy/MM/dd", locale);
            parser.setTimeZone(timeZone);
            // Any parse failure, including null input, falls to the catch and returns the input
            // unchanged.
            Date new_date = parser.parse(DateFormatter.toSlashDate(date));
            DateFormat sdf = new SimpleDateFormat("dd MMM yyyy", locale);
            // Output is rendered in Asia/Jakarta time, the same zone the parser above uses.
            sdf.setTimeZone(timeZone);

            formattedDate = sdf.format(new_date);
        } catch (Exception ex) {
            ex.printStackTrace();

            formattedDate = date;
        }

        return formattedDate;
    }

    public static String toSlashDate(String dateStr) {
        String date = null;
        try {
            date = dateStr.replace("-", "/");
            // Expects yyyyMMdd digits at the start; an input shorter than eight characters throws
            // and is returned as given.
            date = date.substring(0, 4) + "/" + date.substring(4, 6) + "/" + date.substring(6, 8);
        } catch (Exception ex) {
            ex.printStackTrace();

            date = dateStr;
        }

        return date;
    }

}
