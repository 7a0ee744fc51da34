package app.res2;

/**
 * Each field name repeats its value. The fields are non-final ints.
 */
public final class DrawableRes {

    public static int drawable2131230888 = 2131230888;
    public static int drawable2131231510 = 2131231510;
    public static int drawable2131231821 = 2131231821;
    public static int drawable2131231823 = 2131231823;
    public static int drawable2131231825 = 2131231825;
    public static int drawable2131231828 = 2131231828;
}
