/*
 * Holds seven public static int view fields set to fixed literals. The fields are not final, so
 * any code may reassign them at runtime.
 */
package app.reportres;

public final class ReportViewResIds {
    public static int titleViewId = 2131362274;
    public static int bodyViewId = 2131362627;
    public static int footerViewId = 2131363199;
    public static int actionViewId = 2131363528;
    public static int iconViewId = 2131363658;
    public static int badgeViewId = 2131363832;
    public static int dividerViewId = 2131363968;
}
