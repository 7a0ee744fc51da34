/*
 * Display contract for one report: its data, loading state and note text, plus a whole resource
 * for binding.
 */
package app.reportdetail;

import app.map.model.ReportData;
import app.map.model.ReportResource;

public interface ReportView {
    void showReport(ReportData report);

    void showLoading(boolean progress);

    void showNote(String note);

    void showSummary(ReportResource reportResource);
}
