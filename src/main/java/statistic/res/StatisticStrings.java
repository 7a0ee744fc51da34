/*
 * Gives the statistics screen its string resource ids as static fields, so the screen names its
 * texts through this class instead of through R.
 */
package statistic.res;

import id.go.evrazo.smartcity.jaki.R;

/**
 * String resource ids of the report statistics screen.
 */
public final class StatisticStrings {
    /**
     * The fields are static but not final, so each read returns whatever value the field holds at
     * that moment.
     */
    public static int userNameFormat = R.string.statistic_user_name_format;
    public static int statusHasReports = R.string.statistic_status_has_reports;
    public static int titleHasReports = R.string.statistic_title_has_reports;
    public static int kabupatenReportFormat = R.string.statistic_kabupaten_report_format;
    public static int finishDurationFormat = R.string.statistic_finish_duration_format;
    public static int detailLabelHasReports = R.string.statistic_detail_label_has_reports;
    public static int statusNoReports = R.string.statistic_status_no_reports;
    public static int titleNoReports = R.string.statistic_title_no_reports;
    public static int noReportsMessage = R.string.statistic_no_reports_message;
    public static int detailLabelNoReports = R.string.statistic_detail_label_no_reports;
}
