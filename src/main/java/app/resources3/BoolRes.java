/*
 * Holds three int values set in a static block, plus statusBarColor, which is bound to a generated
 * color resource id.
 */
package app.resources3;

import id.go.evrazo.smartcity.jaki.R;

public final class BoolRes {
    public static int boolLowerA;
    public static int boolLowerB;
    public static int boolLowerC;

    static {
        int i = 2131099915;
        boolLowerA = i;
        int i2 = 2131099916;
        boolLowerB = i2;
        int i3 = 2131099918;
        boolLowerC = i3;
    }

    public static int statusBarColor = R.color.db_status_bar_color;
}
