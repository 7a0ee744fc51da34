/*
 * Callbacks for the email-sent screen: progress, resend outcome and messages.
 */
package id.go.evrazo.smartcity.jaki.account.view;

public interface RegisterStepEmailSentView {
    void showProgress(boolean show);

    void onSendDone(boolean status);

    void showMessage(String message);
}
