package app.beranda.resource;

/**
 * Mapping resource colors.
 */
public final class ColorRes {

    /**
     * These are not final, so callers read them at run time and nothing is inlined.
     */
    public static int bg_fab = 2131099716;

    public static int bg_navigation = 2131099717;

    public static int dark = 2131099720;

    public static int divider = 2131099721;

    public static int ds_yellow_normal_primary = 2131099722;

    public static int green = 2131099723;

    public static int red = 2131099724;

    public static int white = 2131099725;
}
