package id.go.evrazo.smartcity.jaki.report.presenter;

/**
 * Contract for loading sort options into a dialog; start begins, refresh reloads.
 */
public interface ReportSortDialogPresenter {

    void start();

    void refresh();
}
