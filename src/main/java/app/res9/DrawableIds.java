package app.res9;

/**
 * These fields are not final, so callers read them at run time instead of inlining them.
 */
public final class DrawableIds
{
	public static int drawableId1 = 2131231689;
	public static int drawableId2 = 2131231690;
	public static int drawableId3 = 2131231693;
}
