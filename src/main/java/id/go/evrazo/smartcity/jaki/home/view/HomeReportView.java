/*
 * Callbacks a presenter uses to push reports, an error message or a loading state to the home
 * report view.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import id.go.evrazo.smartcity.jaki.report.model.Report;

import java.util.List;

public interface HomeReportView {
    void show(List<Report> reports);

    void showMessage(String message);

    void showProgress();
}
