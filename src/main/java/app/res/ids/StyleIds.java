package app.res.ids;

/**
 * A single non-final static field, so it cannot be used where a constant expression is required.
 */
public final class StyleIds {

    public static int style_7f14023b = 0x7f14023b;
}
