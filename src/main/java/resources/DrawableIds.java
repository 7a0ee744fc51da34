/*
 * Holds drawable resource ids in public static fields: some read from the generated R class,
 * others set to fixed integer literals, three of them in separate static initializer blocks that
 * run in declaration order when the class is initialized.
 */
package resources;

import id.go.evrazo.smartcity.jaki.R;

public final class DrawableIds {
    public static int iconResId = 2131230847;

    public static int itemBackgroundFirst = R.drawable.bs_item_background_first;
    public static int itemBackgroundLast = R.drawable.bs_item_background_last;
    public static int itemBackgroundMiddle = R.drawable.bs_item_background_middle;
    public static int text_icon = R.drawable.bs_text_icon;
    public static int visibility_off_white = R.drawable.bs_visibility_off_white;
    public static int visibility_white = R.drawable.bs_visibility_white;

    public static int drawableA;

    static {
        drawableA = 2131232088;
    }

    public static int drawableB;

    static {
        drawableB = 2131232089;
    }

    public static int drawableC;

    static {
        drawableC = 2131232090;
    }
}
