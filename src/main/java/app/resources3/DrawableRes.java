/*
 * Holds five int values, each assigned once in a static block that Java runs on the first access
 * to any field.
 */
package app.resources3;

public final class DrawableRes {
    public static int drawableLowerA;
    public static int drawableLowerB;
    public static int drawableLowerC;
    public static int drawableLowerD;
    public static int drawableLowerE;

    static {
        int i = 2131231722;
        drawableLowerA = i;
        int i2 = 2131231723;
        drawableLowerB = i2;
        int i3 = 2131231724;
        drawableLowerC = i3;
        int i4 = 2131231730;
        drawableLowerD = i4;
        int i5 = 2131231734;
        drawableLowerE = i5;
    }
}
