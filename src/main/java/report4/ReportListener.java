/*
 * Adds a bookmark-icon callback to item taps; the report adapters pass the report's id as the
 * action.
 */
package report4;

import app.picker.ItemClickListener;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;

public interface ReportListener extends ItemClickListener<Report> {

    void onReportAction (Report report, String action);

}
