/*
 * Holds two public static int button fields set to consecutive fixed literals.
 */
package app.resid;

public final class ButtonResIds {
    public static int primaryButtonId = 2131099903;
    public static int secondaryButtonId = 2131099904;
}
