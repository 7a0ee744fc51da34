/*
 * Keeps drawable resource ids as public static ints. Three are literal numbers and three are
 * copied from R.drawable when the class initializes.
 */
package app.res9;

import id.go.evrazo.smartcity.jaki.R;

public final class DrawableIds
{
	public static int drawableId1 = 2131231689;
	public static int drawableId2 = 2131231690;
	public static int drawableId3 = 2131231693;

	/**
	 * These values are read from R.drawable once, at class initialization, so they match whatever
	 * ids R.drawable holds at that moment.
	 */
	public static int selectedLocationMarker = R.drawable.cynero_selected_location_marker;
	public static int userLocationMarker = R.drawable.cynero_user_location_marker;
	public static int wifiMarker = R.drawable.cynero_wifi_marker;
}
