/*
 * Holds three public static int layout fields set to fixed literals.
 */
package app.reportres;

public final class ReportLayoutResIds {
    public static int reportLayout = 2131558456;
    public static int reportItemLayout = 2131558711;
    public static int reportFooterLayout = 2131559010;
}
