package resources;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Drawables of the population-data verification form: empty photo slots and step tabs.
 */
public final class DrawableRes {
    public static int emptyFrontBg = R.drawable.kependudukan_empty_photo_bg;
    public static int emptyBackBg = R.drawable.kependudukan_empty_photo_bg;
    public static int emptySelfieBg = R.drawable.kependudukan_empty_photo_bg;
    public static int tabActive = R.drawable.kependudukan_tab_active;
    public static int tabInactive = R.drawable.kependudukan_tab_inactive;
}
