/*
 * Callbacks of a feedback screen. ReportFeedbackStateBinder drives showLoading, sendFeedback and
 * showErrorMessage from each state.
 */
package app.report.reason;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportFeedbackRequest;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportFeedbackViewState;

public interface ReportFeedbackView {
    void showFeedbackState(ReportFeedbackViewState viewState);

    void sendFeedback(ReportFeedbackRequest request);

    void showLoading(boolean loading);

    void showErrorMessage(String message);
}
