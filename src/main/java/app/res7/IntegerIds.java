package app.res7;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Non-final statics: not compile-time constants, so unusable as switch case labels.
 */
public final class IntegerIds {
    public static int integerA = 2131034118;
    public static int integerB = 2131034121;

    // Resources of the tax screens, read from the generated R class.
    public static int SHOW_QR_ENABLED = R.bool.tax_show_qr_enabled;
    public static int isTablet = R.bool.tax_is_tablet;
}
