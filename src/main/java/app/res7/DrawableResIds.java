package app.res7;

/**
 * Holds one int field, a. The field is not final, so each read sees its current value.
 */
public final class DrawableResIds {
    public static int a = 2131820556;
}
