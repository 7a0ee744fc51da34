package resources;

public final class DrawableIds {
    /**
     * This is not final, so it can be reassigned and callers never inline it.
     */
    public static int iconResId = 2131230847;
}
