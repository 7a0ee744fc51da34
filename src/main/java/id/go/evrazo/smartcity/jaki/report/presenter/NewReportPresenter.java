/*
 * Operations for submitting a new report. isRunning tells whether a submission is still in
 * progress.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import id.go.evrazo.smartcity.jaki.report.model.NewReportParam;

public interface NewReportPresenter {
    void start();

    void sendNewReport(NewReportParam param);

    boolean isRunning();
}
