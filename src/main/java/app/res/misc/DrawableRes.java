/*
 * Holds drawable identifiers as static ints. The first ten are fixed numbers; the rest are read
 * from the generated R class when DrawableRes is first initialized. Because the fields are not
 * final, none is a compile-time constant, so none can be a switch case label, and a reassignment
 * is seen by every later reader.
 */
package app.res.misc;

import id.go.evrazo.smartcity.jaki.R;

public final class DrawableRes {

    /**
     * The compiler does not check these fixed numbers against the resources, so each must equal
     * the identifier the build assigns to the intended drawable.
     */
    public static int appBrandIcon = 2131231551;
    public static int appColorBrandIcon = 2131231552;
    public static int appColorIcon = 2131231553;
    public static int appCameraIcon = 2131231554;
    public static int appChevronRightIcon = 2131231555;
    public static int appAmbientIcon = 2131231556;
    public static int appVideoIcon = 2131231557;
    public static int appLatestIcon = 2131231558;
    public static int appLocationIcon = 2131231559;
    public static int appSpeakIcon = 2131231560;

    // Identity verification and digital ID screens, from the generated R class.
    public static int icCalvizaDetails = R.drawable.digitalid_ic_calviza_details;
    public static int icHealthMenu = R.drawable.digitalid_ic_health_menu;
    public static int icCalvizaMenu = R.drawable.digitalid_ic_calviza_menu;
    public static int icBdtInfo = R.drawable.digitalid_ic_bdt_info;
    public static int icCalvizaPrograms = R.drawable.digitalid_ic_calviza_programs;
    public static int icEvvidor = R.drawable.digitalid_ic_evvidor;
    /**
     * The four secondary icons are four distinct drawables, while StringRes gives all four of them
     * the same coming-soon label.
     */
    public static int icSecondaryFirst = R.drawable.digitalid_ic_secondary_first;
    public static int icSecondarySecond = R.drawable.digitalid_ic_secondary_second;
    public static int icSecondaryThird = R.drawable.digitalid_ic_secondary_third;
    public static int icSecondaryFourth = R.drawable.digitalid_ic_secondary_fourth;
}
