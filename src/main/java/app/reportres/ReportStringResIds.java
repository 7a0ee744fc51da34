/*
 * Holds a single public static int, reportTitleString, set to a fixed literal.
 */
package app.reportres;

public final class ReportStringResIds {
    public static int reportTitleString = 2131952925;
}
