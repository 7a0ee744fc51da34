/*
 * Hides the middle of an all-digit string such as an account or card number. It keeps the first
 * two digits and the last quarter, with at most four mask marks between them. Other text is
 * returned unchanged.
 */
package app.common3;

import java.util.regex.Pattern;

public class NumberMasker {

    private final Pattern digitsPattern = Pattern.compile("^\\d+$");

    private final String maskChar;

    public NumberMasker(String mask) {
        this.maskChar = mask;
    }

    public NumberMasker() {
        // The default mask mark is a bullet.
        this("•");
    }

    public String mask(String text) {
        if (text == null || text.length() == 0) {
            return text;
        }

        if (!digitsPattern.matcher(text).matches()) {
            // Not digit, no mask needed
            return text;
        }

        StringBuilder builder = new StringBuilder();

        int len = text.length();
        // Only the last len / 4 characters stay visible at the end, rounded down.
        int margin = len / 4;
        int maskCount = 0;

        for (int i = 0; i < len; i++) {
            if (i < 2) {
                builder.append(text.charAt(i));
            } else if (i >= (len - margin)) {
                builder.append(text.charAt(i));
            } else if (maskCount < 4) {
                maskCount++;
                builder.append(maskChar);
            }
        }
        return builder.toString();
    }
}
