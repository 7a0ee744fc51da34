/*
 * Prefixes a string with "Rp" unless it is null, empty or already starts with that prefix;
 * "10.000" becomes "Rp10.000".
 */
package app.session2;

public final class RupiahUtil {

    public static String addRupiahPrefix(final String value) {
        if(value == null || value.length() == 0) {
            return value;
        } else if(value.startsWith("Rp")) {
            return value;
        } else {
            return "Rp" + value;
        }
    }
}
