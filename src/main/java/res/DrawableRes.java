package res;

/**
 * Each value equals its name's hex suffix: 0x7f0800d3 = 2131230931.
 */
public final class DrawableRes {

	public static int drawable_7f0800d3 = 2131230931;

	public static int drawable_7f0800d4 = 2131230932;

}
