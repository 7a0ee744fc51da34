/*
 * Holds a single public static int, reportDrawable, set to a fixed literal.
 */
package app.reportres;

public final class ReportDrawableResIds {
    public static int reportDrawable = 2131689481;
}
