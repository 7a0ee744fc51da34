/*
 * Contract for report feedback: fetching the list of ReportImprovement values and sending a
 * ReportFeedbackRequest for one report id. Both results are delivered through listeners instead of
 * return values.
 */
package id.go.evrazo.smartcity.jaki.report.interactor;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.report.model.ReportFeedbackRequest;
import id.go.evrazo.smartcity.jaki.report.model.ReportImprovement;

public interface ReportFeedbackInteractor {

    void getReportImprovement(ListInteractorListener<ReportImprovement> listener);

    void sendFeedback(String reportId, ReportFeedbackRequest reportFeedbackRequest, InteractorListener<ReportFeedbackRequest> listener);

}
