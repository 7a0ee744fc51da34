package app.resource;

/**
 * Each field equals the number in its name. Being static but not final, any code may reassign
 * them, and switch case labels cannot use them.
 */
public final class Drawables {
    public static int drawable_2131230878 = 2131230878;
    public static int drawable_2131230880 = 2131230880;
    public static int drawable_2131230883 = 2131230883;
    public static int drawable_2131230884 = 2131230884;
    public static int drawable_2131230937 = 2131230937;
    public static int drawable_2131231189 = 2131231189;
    public static int drawable_2131231190 = 2131231190;
    public static int drawable_2131231194 = 2131231194;
    public static int drawable_2131231195 = 2131231195;
    public static int drawable_2131231330 = 2131231330;
    public static int drawable_2131231332 = 2131231332;
    public static int drawable_2131231337 = 2131231337;
    public static int drawable_2131231379 = 2131231379;
    public static int drawable_2131231380 = 2131231380;
    public static int drawable_2131231381 = 2131231381;
    public static int drawable_2131231382 = 2131231382;
    public static int drawable_2131231383 = 2131231383;
    public static int drawable_2131231384 = 2131231384;
    public static int drawable_2131231810 = 2131231810;
}
