/*
 * Holds five public static int icon fields with fixed literals; none is final.
 */
package app.resid;

public final class IconResIds {
    public static int iconIdPrimary = 2131231708;
    public static int iconIdSecondary = 2131231709;
    public static int iconIdTertiary = 2131231710;
    public static int iconIdQuaternary = 2131231711;
    public static int iconIdQuinary = 2131231714;
}
