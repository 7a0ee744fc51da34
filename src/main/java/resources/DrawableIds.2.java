package resources;

/**
 * Ids are set in static blocks on non-final fields, so callers read them at runtime and they are
 * not inlined.
 */
public final class DrawableIds {
    public static int drawableA;

    static {
        drawableA = 2131232088;
    }

    public static int drawableB;

    static {
        drawableB = 2131232089;
    }

    public static int drawableC;

    static {
        drawableC = 2131232090;
    }
}
