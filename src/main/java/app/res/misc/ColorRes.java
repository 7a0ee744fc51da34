package app.res.misc;

/**
 * These fields are not final, so they are not inlined as compile-time constants and can be
 * reassigned at runtime.
 */
public final class ColorRes {

    public static int themeColor = 2131100728;
    public static int themeColorSurface = 2131100729;
}
