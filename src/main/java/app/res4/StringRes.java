package app.res4;

/**
 * Holds one non-final id; each read is a field load, not an inlined constant.
 */
public final class StringRes {
	public static int stringA = 2131689482;
}
