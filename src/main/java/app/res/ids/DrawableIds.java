package app.res.ids;

/**
 * Fields are static but not final, so they are not compile-time constants.
 */
public final class DrawableIds {

    public static int drawable_7f080177 = 0x7f080177;
    public static int drawable_7f080178 = 0x7f080178;
    public static int drawable_7f0802d1 = 0x7f0802d1;
    public static int drawable_7f0802d4 = 0x7f0802d4;
    public static int drawable_7f0805bd = 0x7f0805bd;
    public static int drawable_7f0805be = 0x7f0805be;
}
