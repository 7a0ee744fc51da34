/*
 * Declares the contract for a report detail screen: starting, reloading, and handing the loaded
 * report to a callback.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

public interface ReportDetailPresenter {
    void start();
    void refresh();
    void getReport(Consumer<Report> consumer);
}
