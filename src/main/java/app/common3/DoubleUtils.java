/*
 * Checks that a latitude and longitude pair is usable as a real position.
 */
package app.common3;

public final class DoubleUtils {
	
	/**
	 * Returns false for NaN or infinite values and also for the exact point (0, 0). For example
	 * (0, 0) gives false, while (0, 10.5) gives true.
	 */
	public static boolean areFinite(double latitude, double longitude) {
		boolean result = true;
		result = result && (latitude != 0 || longitude != 0);
		result = result && (!Double.isNaN(latitude) && !Double.isNaN(longitude));
		result = result && (!Double.isInfinite(latitude) && !Double.isInfinite(longitude));
		return result;
	}
}
