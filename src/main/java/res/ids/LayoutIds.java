/*
 * Mutable static int fields: four are set from fixed integer literals, and four are taken from
 * generated R.layout entries, so only those four follow the values generated for the build.
 */
package res.ids;

import id.go.evrazo.smartcity.jaki.R;

public final class LayoutIds {
    public static int layoutOne = 2131558608;
    public static int layoutTwo = 2131558947;
    public static int layoutThree = 2131558948;
    public static int layoutFour = 2131559412;

    public static int detail = R.layout.vs_detail;
    public static int frameItem = R.layout.vs_frame_item;
    public static int menuItem = R.layout.vs_menu_item;
    public static int swipeRefresh = R.layout.vs_swipe_refresh;
}
