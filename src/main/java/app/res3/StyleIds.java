/*
 * Holds one style resource id as a fixed, reassignable static integer.
 */
package app.res3;

public final class StyleIds {

    public static int styleIdA = 2131689490;

}
