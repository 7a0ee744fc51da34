/*
 * Callbacks for a paged report list, where hasMore tells whether further pages exist.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import id.go.evrazo.smartcity.jaki.report.model.Report;

import java.util.List;

/**
 * load asks the view to start loading, while the other three methods push data or state into the
 * view.
 */
public interface MyReportListView {

    void onListUpdated(List<Report> reports, boolean hasMore);

    void showMessage(String message);

    void showProgress(boolean progress);

    void load();
}
