/*
 * Exposes one drawable resource ID through a public static field.
 */
package app.res10;

public final class DrawableIds {

    public static int iconLogo = R.drawable.ic_logo_kantor_pajak;
}
