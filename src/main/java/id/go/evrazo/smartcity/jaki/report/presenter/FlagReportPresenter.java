/*
 * Operations for the report-flagging screen: load the report, load the flag options, then submit a
 * flag with a reason and a description.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

public interface FlagReportPresenter {
  void start();

  void loadReport(String reportId);
  void flagReport(String reportId, String reasonId, String description);
  void loadFlagReportOption();
}
