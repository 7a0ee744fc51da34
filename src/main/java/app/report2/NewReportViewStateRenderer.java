/*
 * Applies one review view model state to a NewReportView: loading on every call, then at most one
 * callback chosen by the state kind.
 */
package app.report2;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.TinjauLaporanViewState;

public final class NewReportViewStateRenderer {

    public static void render(NewReportView view, TinjauLaporanViewState state) {
        // Runs before the switch, so every state updates the progress dialog; unlisted kinds only
        // do that.
        view.showLoading(state.isProgress());
        switch (state.getState()) {
            case REQUEST_PILIH_PRIVACY:
                view.setPrivacyChecked(state.getIsPrivate());
                break;
            // This is the only kind that forwards the created report's response to the view.
            case REQUEST_NEW_REPORT:
                view.handleNewReportRequest(state.getNewReportResponse());
                break;
            case SNACK_MESSAGE:
                view.showSnackbar(state.getMessage());
                break;
            case ERROR_MESSAGE:
                view.showError(state.getMessage());
                break;
        }
    }

}
