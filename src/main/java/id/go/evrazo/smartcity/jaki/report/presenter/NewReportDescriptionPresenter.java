/*
 * Operations for showing suggested description text for a new report, with a way to fetch it
 * again.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

public interface NewReportDescriptionPresenter {
  void start();
  void reload();
}
