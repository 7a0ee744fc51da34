/*
 * Holds drawable resource ids as mutable static ints. Numbered fields carry literal values; named
 * fields copy values from the generated R class at class initialization.
 */
package app.res2;

import id.go.evrazo.smartcity.jaki.R;

public final class DrawableRes {

    /**
     * These literal values do not follow regenerated resources and must be kept in step by hand.
     */
    public static int drawable2131230888 = 2131230888;
    public static int drawable2131231510 = 2131231510;
    public static int drawable2131231821 = 2131231821;
    public static int drawable2131231823 = 2131231823;
    public static int drawable2131231825 = 2131231825;
    public static int drawable2131231828 = 2131231828;

    public static int watermark = R.drawable.account_watermark;

    // Identity verification and digital ID screens, from the generated R class.
    public static int BUTTON_ENABLED = R.drawable.digitalid_button_active;
    public static int BUTTON_DISABLED = R.drawable.digitalid_button_inactive;
    /**
     * button_active and button_inactive repeat BUTTON_ENABLED and BUTTON_DISABLED. Each is a
     * separate field, so reassigning one leaves its twin unchanged.
     */
    public static int button_active = R.drawable.digitalid_button_active;
    public static int button_inactive = R.drawable.digitalid_button_inactive;
    public static int PHOTO_EMPTY = R.drawable.digitalid_photo_empty;
    public static int PHOTO_FRAME = R.drawable.digitalid_photo_frame;

    // Population-data (jakkependudukan) buttons.
    public static int accent_button_background = R.drawable.kependudukan_button_enabled;
    public static int primary_disabled_button_background = R.drawable.kependudukan_button_disabled;
    /**
     * Same two drawables as the pair above, under other names.
     */
    public static int buttonEnabledBackground = R.drawable.kependudukan_button_enabled;
    public static int buttonDisabledBackground = R.drawable.kependudukan_button_disabled;
}
