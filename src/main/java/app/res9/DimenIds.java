/*
 * Keeps dimension resource ids as public static ints: one given as a literal number and one copied
 * from R.dimen.
 */
package app.res9;

import id.go.evrazo.smartcity.jaki.R;

public final class DimenIds
{
	/**
	 * Neither field is final, so any code can reassign it and every later reader sees the new
	 * value.
	 */
	public static int dimenId1 = 2131165424;

	public static int mapBottomPadding = R.dimen.cynero_map_bottom_padding;
}
