package app.res2;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Each field name repeats its own value. The fields are not final.
 */
public final class DimenRes {

    public static int dimen2131101124 = 2131101124;
    public static int dimen2131101136 = 2131101136;

    public static int stationColor = R.color.p3_b;

    // Identity verification and digital ID screens, from the generated R class.
    public static int STATUS_BAR_COLOR = R.color.p3d_status_bar;
    public static int statusBarColor = R.color.p3d_status_bar;

    // Population-data (jakkependudukan) status bar; the code reads it as a colour.
    public static int status_bar_color = R.color.p3c_status_bar;
}
