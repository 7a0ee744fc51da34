package app.res9;

/**
 * String resource ids declared in descending order; each must match the packaged resource.
 */
public final class StringIds
{
	public static int stringId11 = 2131952963;
	public static int stringId10 = 2131952962;
	public static int stringId9 = 2131952960;
	public static int stringId8 = 2131952958;
	public static int stringId7 = 2131952957;
	public static int stringId6 = 2131952956;
	public static int stringId5 = 2131952946;
	public static int stringId4 = 2131952944;
	public static int stringId3 = 2131952934;
	public static int stringId2 = 2131952932;
	public static int stringId1 = 2131952931;
}
