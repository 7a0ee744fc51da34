/*
 * Mutable holder for one user's report statistics, filled through setters and read through
 * getters. Nothing links the fields to each other, and each stays null or 0 until its setter is
 * called.
 */
package report2;

/**
 * Statistik laporan milik user.
 */

public class ReportStatistic {

    private String userFullName;

    /**
     * The region name and its total are set separately, and nothing checks that they match.
     */
    private String myKabupatenReportName;
    private int myKabupatenReportTotal;

    /**
     * No relation between these totals is enforced; for example, the all total need not equal the
     * public plus private totals.
     */
    private int myAllReportTotal;
    private int myPublicReportTotal;
    private int myPrivateReportTotal;

    /**
     * A category's total, name and icon are held as three separate values that are never checked
     * against each other.
     */
    private int myCategoryReportTotal;
    private String myCategoryReportName;
    private String myCategoryReportIcon;

    /**
     * Kept as text exactly as given and never parsed into a number or duration.
     */
    private String myFinishReportDuration;

    /**
     * A separate field from myAllReportTotal, set on its own with no link between the two values.
     */
    private int grandTotalReport;

    public int getGrandTotalReport() {
        return grandTotalReport;
    }

    public int getMyAllReportTotal() {
        return myAllReportTotal;
    }

    public String getMyCategoryReportIcon() {
        return myCategoryReportIcon;
    }

    public String getMyCategoryReportName() {
        return myCategoryReportName;
    }

    public int getMyCategoryReportTotal() {
        return myCategoryReportTotal;
    }

    public String getMyFinishReportDuration() {
        return myFinishReportDuration;
    }

    public String getMyKabupatenReportName() {
        return myKabupatenReportName;
    }

    public int getMyPrivateReportTotal() {
        return myPrivateReportTotal;
    }

    public int getMyPublicReportTotal() {
        return myPublicReportTotal;
    }

    public String getUserFullName() {
        return userFullName;
    }

    /**
     * Like every setter here, this stores the value without validation, so negative counts and
     * null strings are accepted.
     */
    public void setGrandTotalReport(int grandTotalReport) {
        this.grandTotalReport = grandTotalReport;
    }

    public void setMyAllReportTotal(int myAllReportTotal) {
        this.myAllReportTotal = myAllReportTotal;
    }

    public void setMyCategoryReportIcon(String myCategoryReportIcon) {
        this.myCategoryReportIcon = myCategoryReportIcon;
    }

    public void setMyCategoryReportName(String myCategoryReportName) {
        this.myCategoryReportName = myCategoryReportName;
    }

    public void setMyCategoryReportTotal(int myCategoryReportTotal) {
        this.myCategoryReportTotal = myCategoryReportTotal;
    }

    public void setMyFinishReportDuration(String myFinishReportDuration) {
        this.myFinishReportDuration = myFinishReportDuration;
    }

    public void setMyKabupatenReportName(String myKabupatenReportName) {
        this.myKabupatenReportName = myKabupatenReportName;
    }

    public void setMyKabupatenReportTotal(int myKabupatenReportTotal) {
        this.myKabupatenReportTotal = myKabupatenReportTotal;
    }

    public void setMyPrivateReportTotal(int myPrivateReportTotal) {
        this.myPrivateReportTotal = myPrivateReportTotal;
    }

    public void setMyPublicReportTotal(int myPublicReportTotal) {
        this.myPublicReportTotal = myPublicReportTotal;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }
}
