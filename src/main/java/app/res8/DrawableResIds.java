/*
 * Holds drawable identifiers as public static int fields: eight literal values under lettered
 * names, then fields read from R.drawable when the class initialises. None are final, so code
 * anywhere can reassign them and later reads see the new value.
 */
package app.res8;

import id.go.evrazo.smartcity.jaki.R;

public final class DrawableResIds {
    /**
     * The literal values rise with their letter, drawableResA lowest and drawableResH highest.
     */
    public static int drawableResA = 2131230984;
    public static int drawableResB = 2131231156;
    public static int drawableResC = 2131231159;
    public static int drawableResD = 2131231306;
    public static int drawableResE = 2131231311;
    public static int drawableResF = 2131231442;
    public static int drawableResG = 2131231443;
    public static int drawableResH = 2131231446;

    // By the names the code reads, from the generated R class.
    public static int a_circle = R.drawable.payment_a_circle;
    /**
     * a_circle_active and ic_circle_active read the _active variants of the drawables their plain
     * fields read.
     */
    public static int a_circle_active = R.drawable.payment_a_circle_active;
    public static int flashIcon = R.drawable.payment_flash_icon;
    public static int ic_arrow_drop_down_black_24dp = R.drawable.payment_ic_arrow_drop_down_black_24dp;
    public static int ic_circle = R.drawable.payment_ic_circle;
    public static int ic_circle_active = R.drawable.payment_ic_circle_active;
    public static int ic_more_vert_black_24dp = R.drawable.payment_ic_more_vert_black_24dp;
    public static int ic_visibility_off = R.drawable.payment_ic_visibility_off;
    public static int ic_visibility_on = R.drawable.payment_ic_visibility_on;
    public static int iconBalanceHidden = R.drawable.payment_icon_balance_hidden;
    public static int iconBalanceShown = R.drawable.payment_icon_balance_shown;
    public static int pinDotEmpty = R.drawable.payment_pin_dot_empty;
    public static int pinDotFilled = R.drawable.payment_pin_dot_filled;
    public static int search_bar_placeholder = R.drawable.payment_search_bar_placeholder;
}
