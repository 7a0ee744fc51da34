/*
 * Turns a feedback view state into ReportFeedbackView calls. The loading flag is pushed first. A
 * successful send then forwards the request, and either error kind shows its message.
 */
package app.report.reason;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportFeedbackViewState;

public final class ReportFeedbackStateBinder {
    public static void renderFeedback(ReportFeedbackView view, ReportFeedbackViewState state) {
        view.showLoading(state.isLoading());

        switch (state.getType()) {
            case SENT_SUCCESS:
                view.sendFeedback(state.getRequest());
                break;
            case ERROR_MESSAGE:
            case CRITICAL_ERROR_MESSAGE:
                view.showErrorMessage(state.getMessage());
                break;
        }
    }
}
