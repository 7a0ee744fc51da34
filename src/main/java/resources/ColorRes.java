package resources;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Colours of the population-data (jakkependudukan) screens.
 */
public final class ColorRes {
    public static int statusBar = R.color.p3c_status_bar;
    public static int statusBarColor = R.color.p3c_status_bar;
    public static int colorEnabled = R.color.p3c_text_enabled;
    public static int colorDisabled = R.color.p3c_text_disabled;
}
