package app.res.misc;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Layout identifiers; each field is named after the entry index of its identifier.
 */
public final class LayoutRes {

    /**
     * Worked example: layout0035 holds 2131558453. That is 0x7F0D0035 in hex, and its low four
     * digits match the name.
     */
    public static int layout0035 = 2131558453;
    public static int layout0041 = 2131558465;
    public static int layout0132 = 2131558706;
    public static int layout0133 = 2131558707;
    public static int layout013f = 2131558719;
    public static int layout0225 = 2131558949;
    public static int layout0226 = 2131558950;
    public static int layout0264 = 2131559012;
    public static int layout0265 = 2131559013;

    public static int dual_text = R.layout.dual_text;

    public static int report_item = R.layout.account_report_item;

    public static int root_only = R.layout.root_only;

    public static int subtitle = R.layout.subtitle;

    public static int title = R.layout.title;

    // Identity verification and digital ID screens, from the generated R class.
    public static int fragmentDigitalIdMenu = R.layout.fragment_digital_id_menu;
    public static int digitalIdCard = R.layout.digital_id_card;
    public static int digitalIdSimpleCard = R.layout.digital_id_simple_card;
    public static int bantuanSelector = R.layout.bantuan_selector;
}
