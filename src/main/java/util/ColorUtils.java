package util;

import android.util.Log;

public class ColorUtils {
    
    /**
     * Turns a percentage into two hex digits. Integer division runs before Math.round, so 50 gives
     * 12750/100 = 127, which is "7f". 5 gives 12, which is "c", then padded to "0c".
     */
    public static  String alphaToHex(int alpha) {
        int alpha2 = Math.round(alpha * 255 / 100);
        String alphaHex = Integer.toHexString(alpha2);
        if (alphaHex.length() < 2) {
            alphaHex = "0" + alphaHex;
        }
        return alphaHex;
    }

    public static String buildColorWithAlpha(int rgb, int alpha) {

        String hex = "000000";
        try {
             // Drops the first two hex digits, the alpha byte. For example, 0xFF336699 gives
             // 336699. The value is padded to eight digits first, so six digits always remain.
             hex = String.format("%08X", rgb).substring(2);
        } catch (Exception ex)  {
        }
        if (hex.isEmpty() || alpha >= 100) {
            return "#000000";
        }

        if (hex.trim().length() == 6) {
            return "#" + alphaToHex(alpha) + hex;
        } else {
            Log.d("ColorTransparentUtils", "Color is already with transparency");
            return alphaToHex(alpha) + hex;
        }

    }

    public static  String colorWithAlpha(int color, int alpha) {
        return buildColorWithAlpha(color, alpha);
    }
}
