package app.resource;

/**
 * The field equals the number in its name and can be reassigned.
 */
public final class Colors {
    public static int color_2131427342 = 2131427342;
}
