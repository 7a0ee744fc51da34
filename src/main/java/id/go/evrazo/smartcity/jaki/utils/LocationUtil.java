/*
 * Rejects coordinates that are exactly (0, 0), NaN or infinite; latitude and longitude ranges are
 * not checked.
 */
package id.go.evrazo.smartcity.jaki.utils;

public final class LocationUtil {
    public static boolean isLikelyValidLocation(double latitude, double longitude) {
        return !((latitude == 0 && longitude == 0)
                || Double.isNaN(latitude)
                || Double.isNaN(longitude)
                || Double.isInfinite(latitude)
                || Double.isInfinite(longitude));
    }
}
