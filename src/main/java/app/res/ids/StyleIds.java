/*
 * Holds one raw style literal and one field copied from R.style.
 */
package app.res.ids;

import id.go.evrazo.smartcity.jaki.R;

public final class StyleIds {

    public static int style_7f14023b = 0x7f14023b;

    public static int dialogTheme = R.style.P3_DialogTheme;
}
