package core;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Colours of the e-wallet screens by the names their code uses.
 */
public final class CoreColors {
    public static int swipeColorScheme = R.color.payment_swipe_color_scheme;
}
