package app.res8;

/**
 * Drawable identifiers. Like the other holders, the fields are not final and can be reassigned at
 * runtime.
 */
public final class DrawableResIds {
    public static int drawableResA = 2131230984;
    public static int drawableResB = 2131231156;
    public static int drawableResC = 2131231159;
    public static int drawableResD = 2131231306;
    public static int drawableResE = 2131231311;
    public static int drawableResF = 2131231442;
    public static int drawableResG = 2131231443;
    public static int drawableResH = 2131231446;
}
