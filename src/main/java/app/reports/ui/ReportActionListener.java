/*
 * Extends item clicks on reports with a second event carrying a report and an option string.
 */
package app.reports.ui;

import app.picker.ItemClickListener;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;

public interface ReportActionListener extends ItemClickListener<Report> {
    void onReportOption(Report report, String option);
}
