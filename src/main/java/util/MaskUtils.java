/*
 * Masks a string by keeping its first two characters and its last quarter, and putting at most
 * four mask characters in between.
 */
package util;

public class MaskUtils {

    public static String maskWithBullets(String string) {

        StringBuilder result = new StringBuilder();
        int len = string.length();
        int unMasked = 2;
        // Example: 16 characters give maskCharBegin 12, so "1234567890123456" becomes
        // "12••••3456"; strings of two or fewer characters come back unchanged, and a null string
        // throws.
        int maskCharBegin  = len - (len/4);
        int maskedReady = 0;
        for (int i = 0; i < len; i++) {
            if(i < unMasked) {
                result.append(string.charAt(i));
            } else if (i >= maskCharBegin) {
                result.append(string.charAt(i));
            } else if (maskedReady < 4) {
                result.append('\u2022');
                maskedReady++;
            }

        }

        return result.toString();
    }

    /**
     * Same rule as maskWithBullets, with '*' as the mask character.
     */
    public static String maskWithAsterisks(String string) {
        StringBuilder result = new StringBuilder();
        int len = string.length();
        int unMasked = 2;
        int maskCharBegin  = len - (len/4);
        int maskedReady = 0;
        for (int i = 0; i < len; i++) {
            if(i < unMasked) {
                result.append(string.charAt(i));
            } else if (i >= maskCharBegin) {
                result.append(string.charAt(i));
            } else if (maskedReady < 4) {
                result.append('*');
                maskedReady++;
            }

        }

        return result.toString();
    }
}
