package kml;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  Class for replacing the KML placeholders with values
 *
 */

public class PlaceholderFormatter {

    public static String format(String template, Placemark object) {
        StringBuffer result = new StringBuffer();
        // Pattern to match all strings between $[]'s
        Pattern pattern = Pattern.compile("\\$\\[(.+?)]");
        // Start the matching over the created text
        Matcher matcher = pattern.matcher(template);
        while (matcher.find()) {
            String key = matcher.group(1);
            String value = object.d(key);
            // Placeholders without a value are skipped here, and later appendReplacement or
            // appendTail copies them unchanged. quoteReplacement keeps "$" and "\" in values
            // literal.
            if (value != null) {
                // Replace the value in the result
                matcher.appendReplacement(result, Matcher.quoteReplacement(value));
            }
        }

        matcher.appendTail(result);
        return result.toString();
    }
}
