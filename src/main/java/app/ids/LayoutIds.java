/*
 * Holds integer identifiers for three layouts in static, non-final fields.
 */
package app.ids;

public final class LayoutIds {
    public static int layoutMain = 2131558500;
    public static int layoutItem = 2131558780;
    public static int layoutDialog = 2131558781;
}
