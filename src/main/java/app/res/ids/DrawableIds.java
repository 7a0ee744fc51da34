/*
 * Holds drawable resource ids as mutable public static ints. Six are raw literals whose names
 * repeat their own hex value, and six are R.drawable references in three Empty and Filled pairs.
 */
package app.res.ids;

import id.go.evrazo.smartcity.jaki.R;

public final class DrawableIds {

    public static int drawable_7f080177 = 0x7f080177;
    public static int drawable_7f080178 = 0x7f080178;
    public static int drawable_7f0802d1 = 0x7f0802d1;
    public static int drawable_7f0802d4 = 0x7f0802d4;
    public static int drawable_7f0805bd = 0x7f0805bd;
    public static int drawable_7f0805be = 0x7f0805be;

    /**
     * Each field name is the camelCase form of its resource name with the account_ prefix dropped.
     */
    public static int createDotEmpty = R.drawable.account_create_dot_empty;

    public static int createDotFilled = R.drawable.account_create_dot_filled;

    public static int inputDotEmpty = R.drawable.account_input_dot_empty;

    public static int inputDotFilled = R.drawable.account_input_dot_filled;

    public static int pinDotEmpty = R.drawable.account_pin_dot_empty;

    public static int pinDotFilled = R.drawable.account_pin_dot_filled;
}
