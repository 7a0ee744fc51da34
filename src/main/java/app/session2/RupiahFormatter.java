package app.session2;

import android.content.Context;

import app.feature.FeatureProviders;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Format string to Rupiah string including prefix
 *
 * eg: 10000 -> Rp10.000
 */
public class RupiahFormatter {

    private final Context context;
    private final Locale locale;
    private final Pattern numericPattern;

    public RupiahFormatter(final Context context) {
        this.context = context;
        // Digits only. A sign, spaces or separators leave the value unformatted.
        numericPattern = Pattern.compile("^[0-9]+$");
        locale = FeatureProviders.getLocale(context);
    }

    private String formatRupiah(final String value) {
        try {
            final long longValue = Long.parseLong(value);
            // The grouping separator comes from locale. For example, 10000 becomes Rp10.000 under
            // a locale that groups with dots.
            return String.format(locale, "Rp%,d", longValue);
        } catch(NumberFormatException ex) {
            // Digit strings above Long.MAX_VALUE fail to parse and are returned unchanged.
            return value;
        }
    }

    /**
     * Check if a String is numeric and format it as Rupiah.
     * @param value value to format
     * @return value if not numeric, or formatted Rupiah string if value is numeric
     */
    public String formatIfNumeric(final String value) {
        if(value == null) {
            return null;
        }

        if(numericPattern.matcher(value).matches()) {
            return formatRupiah(value);
        } else {
            return value;
        }
    }
}
