package app.format2;

import android.app.Application;

import app.feature.FeatureProviders;

public class TextFormatter {
    public static String formatRupiah(String text, Application context) {
        if (text == null) return null;
        try {
            // Non-numeric text, or a number beyond int range, throws and the input is returned
            // unchanged; "1500000" becomes "Rp1,500,000" under an English locale.
            int amount = Integer.parseInt(text);
            text = String.format(FeatureProviders.getLocale(context), "Rp%,d", amount);
        } catch (NumberFormatException ignore) {}
        return text;
    }

    public static String formatMonthlyAmount(String text, Application context) {
        if (text == null) return null;
        try {
            // Same fallback; "250000" becomes "250,000/bulan" under an English locale.
            int amount = Integer.parseInt(text);
            text = String.format(FeatureProviders.getLocale(context), "%,d/bulan", amount);
        } catch (NumberFormatException ignore) {}
        return text;
    }

    public static String normalizeDateRange(String text, Application context) {
        if (text == null) return null;
        try {
            text = text.replace(" s.d. ", " - ");
        } catch (NullPointerException ignore) { /* Text == null is checked first */ }
        return text;
    }

    // Keeps the first three characters of the range and five characters from the last dash on, e.g. "Jan - Des".
    public static String shortenDateRange(String text, Application context) {
        if (text == null) return null;
        try {
            String replaced = text.replace(" s.d. ", " - ");
            // "Januari s.d. Desember" gives "Jan - Des". Text under three characters, or under
            // five from the dash, returns unchanged; with no dash the tail starts at index 0.
            text = replaced.substring(0, 3) + " " + replaced.substring(
                    replaced.lastIndexOf(" - ") + 1).substring(0, 5);
        } catch (NullPointerException | IndexOutOfBoundsException ignore) { /* Text == null is checked first */ }
        return text;
    }

    // "3" gives "Maret"; text that is no month number 1 to 12 is returned unchanged.
    public static String getMonthName(String month) {
        if (month == null) return null;
        try {
            int number = Integer.parseInt(month.trim());
            if (number >= 1 && number <= 12) {
                return new java.text.DateFormatSymbols(new java.util.Locale("id", "ID")).getMonths()[number - 1];
            }
        } catch (NumberFormatException ignore) {}
        return month;
    }
}
