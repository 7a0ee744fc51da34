/*
 * Drawable resource ids kept as reassignable static fields: two are fixed integers and two are
 * taken from the generated R class.
 */
package app.res3;

import id.go.evrazo.smartcity.jaki.R;

public final class DrawableIds {

    public static int drawableIdA = 2131231601;

    public static int drawableIdB = 2131231606;

    public static int currentLocationMarker = R.drawable.ixvevan_current_location_marker;
    public static int selectedLocationMarker = R.drawable.ixvevan_selected_location_marker;
}
