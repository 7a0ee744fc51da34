/*
 * Holds layout resource ids as public static int fields. Seven lettered literals rise in
 * declaration order from 2131558573 to 2131559292, and three more are assigned from R.
 */
package app.res;

import id.go.evrazo.smartcity.jaki.R;

public final class LayoutRes {

    public static int layoutA = 2131558573;
    public static int layoutB = 2131558574;

    public static int layoutC = 2131558663;
    public static int layoutD = 2131558878;

    public static int layoutE = 2131558914;
    public static int layoutF = 2131558975;

    public static int layoutG = 2131559292;

    public static int cardPair = R.layout.pantaubanjir_card_pair;

    // The flood map's marker info window (app.network.FloodInfoAdapter).
    public static int floodInfoWindow = R.layout.common_flood_info_window;

    // The loading dialog of app.common2.DialogUtils.
    public static int loadingDialog = R.layout.common_loading_dialog;
}
