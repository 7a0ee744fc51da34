package app.res3;

/**
 * Static and not final, so these cannot be switch case labels, and any assignment changes them for
 * every reader.
 */
public final class DrawableIds {

    public static int drawableIdA = 2131231601;

    public static int drawableIdB = 2131231606;

}
