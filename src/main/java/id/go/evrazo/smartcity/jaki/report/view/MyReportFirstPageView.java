/*
 * Callbacks a presenter uses to show the first page of the user's reports, messages and loading
 * state.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import id.go.evrazo.smartcity.jaki.report.model.Report;

import java.util.List;

public interface MyReportFirstPageView {

    void update(List<Report> reports);

    void showMessage(String message);

    void showProgress(boolean progress);
}
