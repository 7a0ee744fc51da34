/*
 * Callbacks a presenter uses to drive the report-flagging screen: show the report, progress,
 * messages, dialogs, toasts, the flag options, and closing with an optional message.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import id.go.evrazo.smartcity.jaki.report.model.FlagReportOption;
import id.go.evrazo.smartcity.jaki.report.model.Report;

import java.util.List;

public interface FlagReportView {

    void showReport(Report report);

    void showProgress(boolean progress);

    void showMessage(String message);

    void showCriticalMessage(String message);

    void showToast(String message);

    void showFlagOption(List<FlagReportOption> options);

    void close(String message);
}
