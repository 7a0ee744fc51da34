/*
 * Callbacks for taps on a report, on its status and on its bookmark.
 */
package id.go.evrazo.smartcity.jaki.report.adapter;

import id.go.evrazo.smartcity.jaki.report.model.Report;

public interface ReportAdapterListener {

    public void onReportClick(Report report);

    public void onStatusClicked(Report report);

    public void onBookmarkClick(Report report);
}
