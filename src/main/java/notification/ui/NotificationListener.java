/*
 * Callbacks a screen implements so NotificationDispatcher can push refresh, summary and message
 * updates to it.
 */
package notification.ui;

import report2.ReportResult;
import report2.ReportStatistic;

public interface NotificationListener {

    void onStateChanged(ReportResult data);
    void setRefreshing(boolean active);
    void showSummary(ReportStatistic data);
    void showReport(String text);

}
