/*
 * Declares the contract for loading feedback options and sending feedback on a report.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import id.go.evrazo.smartcity.jaki.report.model.ReportFeedbackRequest;

public interface ReportFeedbackPresenter {
    void start();
    void send(String id, ReportFeedbackRequest reportFeedback);
}
