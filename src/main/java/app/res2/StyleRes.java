package app.res2;

/**
 * The single field repeats its own value and is not final.
 */
public final class StyleRes {

    public static int style2132017169 = 2132017169;
}
