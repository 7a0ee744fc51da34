package app.res.misc;

import id.go.evrazo.smartcity.jaki.R;

public final class StyleRes {

    /**
     * Non-final, so readers get the field's current value rather than an inlined constant.
     */
    public static int commonTextComingSoon = 2132017508;

    // Identity verification and digital ID screens, from the generated R class.
    public static int dialogTheme = R.style.digitalid_dialog_theme;
}
