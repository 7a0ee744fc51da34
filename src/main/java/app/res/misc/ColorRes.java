package app.res.misc;

import id.go.evrazo.smartcity.jaki.R;

/**
 * These fields are not final, so they are not inlined as compile-time constants and can be
 * reassigned at runtime.
 */
public final class ColorRes {

    public static int themeColor = 2131100728;
    public static int themeColorSurface = 2131100729;

    // Identity verification and digital ID screens, from the generated R class.
    public static int cardNormal = R.color.digitalid_card_normal;
    public static int cardComingSoon = R.color.digitalid_card_coming_soon;
}
