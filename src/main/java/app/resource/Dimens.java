package app.resource;

/**
 * The field equals the number in its name and can be reassigned.
 */
public final class Dimens {
    public static int dimen_2131689472 = 2131689472;
}
