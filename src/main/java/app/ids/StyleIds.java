/*
 * Keeps one integer identifier for a theme style in a reassignable static field.
 */
package app.ids;

public final class StyleIds {
    public static int styleTheme = 2132017566;

}
