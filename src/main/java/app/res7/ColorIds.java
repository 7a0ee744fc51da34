/*
 * Holds color resource ids as public static ints: colorA to colorI are fixed integer literals,
 * while the tax entries take their values from R when the class initializes.
 */
package app.res7;

import id.go.evrazo.smartcity.jaki.R;

public final class ColorIds {
    /**
     * None of these fields is final, so any code can reassign an id, and every later reader then
     * sees the new value.
     */
    public static int colorA = 2131099847;
    public static int colorB = 2131099974;
    public static int colorC = 2131099975;
    public static int colorD = 2131099976;
    public static int colorE = 2131100670;
    public static int colorF = 2131100672;
    public static int colorG = 2131100673;
    public static int colorH = 2131100674;
    public static int colorI = 2131100676;

    // Resources of the tax screens, read from the generated R class.
    public static int approved = R.color.tax_approved;
    public static int waiting = R.color.tax_waiting;
    public static int rejected = R.color.tax_rejected;
    public static int colorDefault = R.color.tax_color_default;
    public static int colorWait = R.color.tax_color_wait;
    public static int colorPaid = R.color.tax_color_paid;
    public static int colorExpired = R.color.tax_color_expired;
    public static int LIST_STATUS_BAR = R.color.tax_list_status_bar;
    public static int field_error_background = R.color.tax_field_error_background;
    public static int pbbListBackground = R.color.tax_pbb_list_background;
}
