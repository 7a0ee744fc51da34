/*
 * Holds three public static int style fields set to fixed literals.
 */
package app.resid;

public final class StyleResIds {
    public static int styleAppId = 2131952549;
    public static int styleDialogId = 2131952551;
    public static int styleButtonId = 2131952556;
}
