package app.res2;

/**
 * Each field name repeats its own value. The fields are not final.
 */
public final class DimenRes {

    public static int dimen2131101124 = 2131101124;
    public static int dimen2131101136 = 2131101136;
}
