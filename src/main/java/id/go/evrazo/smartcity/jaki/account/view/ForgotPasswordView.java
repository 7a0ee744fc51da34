/*
 * Callbacks through which the forgot-password presenter updates its screen.
 */
package id.go.evrazo.smartcity.jaki.account.view;

public interface ForgotPasswordView {
    void showProgress(boolean loading);

    void showMessage(String message);

    void showMessageAndClose(String finalMessage);

    void close();
}
