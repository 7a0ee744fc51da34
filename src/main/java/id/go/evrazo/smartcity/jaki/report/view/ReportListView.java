/*
 * Callbacks a presenter uses to drive the report list screen: progress, messages, and each loaded
 * page with whether more pages follow.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import id.go.evrazo.smartcity.jaki.report.model.Report;

import java.util.List;

public interface ReportListView {
    void showProgress(boolean inProgress);
    void showToast(String message);
    void showCriticalMessage(String message);
    void update(int page, List<Report> reportList, boolean hasNext);
}
