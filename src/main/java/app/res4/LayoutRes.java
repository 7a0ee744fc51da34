package app.res4;

/**
 * Same non-final int pattern as the other resource tables. Values rise with the letter, and no two
 * fields share a value.
 */
public final class LayoutRes {
	public static int layoutA = 2131558450;
	public static int layoutB = 2131558472;
	public static int layoutC = 2131558473;
	public static int layoutD = 2131558474;
	public static int layoutE = 2131558475;
	public static int layoutF = 2131558478;
	public static int layoutG = 2131558703;
	public static int layoutH = 2131558704;
	public static int layoutI = 2131558733;
	public static int layoutJ = 2131558735;
	public static int layoutK = 2131558736;
	public static int layoutL = 2131558737;
	public static int layoutM = 2131558742;
	public static int layoutN = 2131558988;
	public static int layoutO = 2131558989;
	public static int layoutP = 2131558990;
	public static int layoutQ = 2131558991;
	public static int layoutR = 2131559008;
	public static int layoutS = 2131559009;
	public static int layoutT = 2131559016;
	public static int layoutU = 2131559034;
	public static int layoutV = 2131559035;
	public static int layoutW = 2131559184;
}
