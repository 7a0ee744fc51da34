/*
 * Callbacks a report feedback screen implements to show progress and messages, offer improvement
 * options and react to a successfully sent Report.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportImprovement;

import java.util.List;

public interface ReportFeedbackView {
    void showProgress(boolean progress);

    void showMessage(String message);

    void showCriticalMessage(String message);

    void showImprovementOption(List<ReportImprovement> option);

    void onSentSuccess(Report report);
}
