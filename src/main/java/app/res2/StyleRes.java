package app.res2;

import id.go.evrazo.smartcity.jaki.R;

/**
 * The single field repeats its own value and is not final.
 */
public final class StyleRes {

    public static int style2132017169 = 2132017169;

    // Identity verification and digital ID screens, from the generated R class.
    public static int bottom_sheet_theme = R.style.bottom_sheet_theme;
}
