package app.res;

public final class ColorRes {

    /**
     * Not final, so any code can reassign these. The values rise and are all distinct.
     */
    public static int colorA = 2131100687;
    public static int colorB = 2131100690;
    public static int colorC = 2131100692;
    public static int colorD = 2131100694;
    public static int colorE = 2131100696;

}
