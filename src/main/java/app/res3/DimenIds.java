/*
 * Dimension resource ids: one is a fixed integer, and one comes from the generated R class.
 */
package app.res3;

import id.go.evrazo.smartcity.jaki.R;

public final class DimenIds {

    public static int dimenIdA = 2131165421;

    public static int mapBottomPadding = R.dimen.ixvevan_map_bottom_padding;
}
