/*
 * Layout resource ids gathered as public static, non-final fields: eleven are fixed integers and
 * eleven are references into the generated R class.
 */
package app.res3;

import id.go.evrazo.smartcity.jaki.R;

public final class LayoutIds {

    /**
     * Literal ids are stored exactly as written and do not change when the build regenerates its
     * resource table.
     */
    public static int layoutIdA = 2131558515;

    public static int layoutIdB = 2131558516;

    public static int layoutIdC = 2131558517;

    public static int layoutIdD = 2131558783;

    public static int layoutIdE = 2131558784;

    public static int layoutIdF = 2131558785;

    public static int layoutIdG = 2131559023;

    public static int layoutIdH = 2131559024;

    public static int layoutIdI = 2131559025;

    public static int layoutIdJ = 2131559322;

    public static int layoutIdK = 2131559323;

    /**
     * These are read from R when this class is initialized, so they stay in step with the layouts
     * compiled into the app.
     */
    public static int constraintItem = R.layout.ixvevan_constraint_item;
    public static int coordinatorScreen = R.layout.ixvevan_coordinator_screen;
    public static int detailPage = R.layout.ixvevan_detail_page;
    public static int iconTextItem = R.layout.ixvevan_icon_text_item;
    public static int pointInfoWindow = R.layout.ixvevan_point_info_window;
    public static int recyclerItem = R.layout.ixvevan_recycler_item;
    public static int swipeList = R.layout.ixvevan_swipe_list;
    public static int switcherList = R.layout.ixvevan_switcher_list;
    public static int threeText = R.layout.ixvevan_three_text;
    public static int toolbarFrame = R.layout.ixvevan_toolbar_frame;
    public static int toolbarScreen = R.layout.ixvevan_toolbar_screen;
}
