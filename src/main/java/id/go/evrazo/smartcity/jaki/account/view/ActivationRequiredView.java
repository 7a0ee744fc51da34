/*
 * Callbacks through which the activation presenter updates its dialog.
 */
package id.go.evrazo.smartcity.jaki.account.view;

public interface ActivationRequiredView {
    void showProgress(boolean loading);

    void showMessage(String message);

    void onEmailSent();
}
