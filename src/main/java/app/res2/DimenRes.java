package app.res2;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Each field name repeats its own value. The fields are not final.
 */
public final class DimenRes {

    public static int dimen2131101124 = 2131101124;
    public static int dimen2131101136 = 2131101136;

    public static int stationColor = R.color.account_b;

    // Identity verification and digital ID screens, from the generated R class.
    public static int STATUS_BAR_COLOR = R.color.digitalid_status_bar;
    public static int statusBarColor = R.color.digitalid_status_bar;

    // Population-data (jakkependudukan) status bar; the code reads it as a colour.
    public static int status_bar_color = R.color.kependudukan_status_bar;
}
