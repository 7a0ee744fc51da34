/*
 * Holds int fields in three groups: nineteen literal ints whose value equals the number in their
 * name, then R.drawable IDs for empty-state, bookmark, like, flash, tab and send icons, then
 * R.drawable IDs for button, option and send backgrounds and a filter icon. All are public static
 * and not final, so every reader sees one shared value per field.
 */
package app.resource;

import id.go.evrazo.smartcity.jaki.R;

public final class Drawables {
    /**
     * Listed in ascending order of value; nothing in this class ties any of them to a particular
     * image.
     */
    public static int drawable_2131230878 = 2131230878;
    public static int drawable_2131230880 = 2131230880;
    public static int drawable_2131230883 = 2131230883;
    public static int drawable_2131230884 = 2131230884;
    public static int drawable_2131230937 = 2131230937;
    public static int drawable_2131231189 = 2131231189;
    public static int drawable_2131231190 = 2131231190;
    public static int drawable_2131231194 = 2131231194;
    public static int drawable_2131231195 = 2131231195;
    public static int drawable_2131231330 = 2131231330;
    public static int drawable_2131231332 = 2131231332;
    public static int drawable_2131231337 = 2131231337;
    public static int drawable_2131231379 = 2131231379;
    public static int drawable_2131231380 = 2131231380;
    public static int drawable_2131231381 = 2131231381;
    public static int drawable_2131231382 = 2131231382;
    public static int drawable_2131231383 = 2131231383;
    public static int drawable_2131231384 = 2131231384;
    public static int drawable_2131231810 = 2131231810;

    /**
     * Each takes its R.drawable value when Drawables is initialised; the three upper-case names
     * are ordinary mutable fields despite their constant-style spelling.
     */
    public static int BOOKMARKED_EMPTY_ICON = R.drawable.bookmarked_empty_icon;
    public static int LIKED_EMPTY_ICON = R.drawable.liked_empty_icon;
    public static int OPEN_EMPTY_ICON = R.drawable.open_empty_icon;
    public static int bookmarkActive = R.drawable.bookmark_active;
    public static int bookmarkInactive = R.drawable.bookmark_inactive;
    public static int bookmarkedIcon = R.drawable.bookmarked_icon;
    public static int emptyCommentedReport = R.drawable.empty_commented_report;
    public static int emptyPublicReport = R.drawable.empty_public_report;
    public static int emptyReport = R.drawable.empty_report;
    public static int flashAuto = R.drawable.flash_auto;
    /**
     * Holds the same R.drawable.flash_auto value as flashAuto, so either name may be used and both
     * start equal.
     */
    public static int flash_auto = R.drawable.flash_auto;
    public static int likedIcon = R.drawable.liked_icon;
    public static int privateTabIcon = R.drawable.private_tab_icon;
    public static int sendDisabledBackground = R.drawable.send_disabled_background;
    public static int sendEnabledBackground = R.drawable.send_enabled_background;
    public static int unbookmarkedIcon = R.drawable.unbookmarked_icon;
    public static int unlikedIcon = R.drawable.unliked_icon;

    /**
     * A second set of backgrounds: bg_send_active and bg_send_inactive point to resources other
     * than sendEnabledBackground and sendDisabledBackground above.
     */
    public static int bg_button_disabled = R.drawable.bg_button_disabled;
    public static int bg_button_enabled = R.drawable.bg_button_enabled;
    public static int bg_option_selected = R.drawable.bg_option_selected;
    public static int bg_option_unselected = R.drawable.bg_option_unselected;
    public static int bg_send_active = R.drawable.bg_send_active;
    public static int bg_send_inactive = R.drawable.bg_send_inactive;
    public static int filterIcon = R.drawable.filter_icon;
}
