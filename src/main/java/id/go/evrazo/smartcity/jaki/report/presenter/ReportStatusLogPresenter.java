package id.go.evrazo.smartcity.jaki.report.presenter;

/**
 * Contract for showing a report's stage history; refresh reloads it.
 */
public interface ReportStatusLogPresenter {

    void start();

    void refresh();
}
