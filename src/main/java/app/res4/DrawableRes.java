package app.res4;

/**
 * Fields are non-final, so they are not compile-time constants: not inlined and not usable as
 * switch case labels.
 */
public final class DrawableRes {
	public static int drawableA = 2131231098;
	public static int drawableB = 2131231099;
	public static int drawableC = 2131231100;
	public static int drawableD = 2131231101;
	public static int drawableE = 2131231102;
	public static int drawableF = 2131231103;
	public static int drawableG = 2131231107;
	public static int drawableH = 2131231566;
}
