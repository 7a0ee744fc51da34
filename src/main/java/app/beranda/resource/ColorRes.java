/*
 * Holds color resource ids as public static int fields: the first eight carry integer literals,
 * and the rest copy R.color constants when the class is initialized. None is final, so none is a
 * compile-time constant, and any code can reassign one for every reader.
 */
package app.beranda.resource;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Mapping resource colors.
 */
public final class ColorRes {

    public static int bg_fab = 2131099716;

    public static int bg_navigation = 2131099717;

    public static int dark = 2131099720;

    public static int divider = 2131099721;

    public static int ds_yellow_normal_primary = 2131099722;

    public static int green = 2131099723;

    public static int red = 2131099724;

    public static int white = 2131099725;

    public static int BLACK = R.color.BLACK;

    public static int ICON_TINT_ON_DARK = R.color.ICON_TINT_ON_DARK;

    public static int ICON_TINT_ON_LIGHT = R.color.ICON_TINT_ON_LIGHT;

    public static int SUBTITLE_ON_DARK = R.color.SUBTITLE_ON_DARK;

    public static int SUBTITLE_ON_LIGHT = R.color.SUBTITLE_ON_LIGHT;

    public static int TITLE_ON_DARK = R.color.TITLE_ON_DARK;

    public static int TITLE_ON_LIGHT = R.color.TITLE_ON_LIGHT;

    public static int WHITE = R.color.WHITE;
}
