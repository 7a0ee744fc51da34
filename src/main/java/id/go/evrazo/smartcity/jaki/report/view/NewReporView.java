/*
 * Callbacks for submitting a new report, covering success, errors and progress, plus login and
 * navigation prompts.
 */
package id.go.evrazo.smartcity.jaki.report.view;

public interface NewReporView {

    void showReportSent();

    void showMessage(String message);

    void showToast(String message);

    void showProgress(boolean progress);

    void onAuthRequired(String message);

    void showMain();
}
