/*
 * Holds R.color ids. statusBar and statusBarColor name the same colour; the enabled and disabled
 * text colours follow.
 */
package resources;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Colours of the population-data (jakkependudukan) screens.
 */
public final class ColorRes {
    public static int statusBar = R.color.kependudukan_status_bar;
    public static int statusBarColor = R.color.kependudukan_status_bar;
    public static int colorEnabled = R.color.kependudukan_text_enabled;
    public static int colorDisabled = R.color.kependudukan_text_disabled;
}
