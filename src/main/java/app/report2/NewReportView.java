/*
 * Callbacks the review screen offers so NewReportViewStateRenderer can apply view model state,
 * including the created report's response.
 */
package app.report2;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.TinjauLaporanViewState;

import reportresponse.NewReportResponse;

public interface NewReportView {

    void render(TinjauLaporanViewState state);

    void showLoading(boolean isLoading);

    void showError(String message);

    void showSnackbar(String message);

    void setPrivacyChecked(boolean checked);

    void handleNewReportRequest(NewReportResponse newReportResponse);

}
