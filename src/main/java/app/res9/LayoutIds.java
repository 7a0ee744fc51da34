package app.res9;

/**
 * Declared in reverse order of their numbering; the order carries no meaning, so look them up by
 * name only.
 */
public final class LayoutIds
{
	public static int layoutId14 = 2131559424;
	public static int layoutId13 = 2131559420;
	public static int layoutId12 = 2131559416;
	public static int layoutId11 = 2131559117;
	public static int layoutId1 = 2131558476;
	public static int layoutId10 = 2131559116;
	public static int layoutId9 = 2131559115;
	public static int layoutId8 = 2131559114;
	public static int layoutId7 = 2131558963;
	public static int layoutId6 = 2131558953;
	public static int layoutId5 = 2131558952;
	public static int layoutId4 = 2131558615;
	public static int layoutId3 = 2131558614;
	public static int layoutId2 = 2131558579;
}
