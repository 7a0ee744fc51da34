/*
 * Callbacks the email check uses to report progress, outcome and errors.
 */
package id.go.evrazo.smartcity.jaki.account.view;

public interface RegisterStepAskEmailView {

    void showProgress(boolean show);

    void onCheckResult(boolean success, String message);

    void onError(String message);
}
