package app.res4;

/**
 * Holds one non-final id; each read is a field load, not an inlined constant.
 */
public final class DimenRes {
	public static int dimenA = 2131820544;
}
