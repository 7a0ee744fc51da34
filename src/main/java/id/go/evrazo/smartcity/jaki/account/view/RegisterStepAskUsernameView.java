/*
 * Callbacks for the username step: progress display, username-check result and error message.
 */
package id.go.evrazo.smartcity.jaki.account.view;

public interface RegisterStepAskUsernameView {
    void showProgress(boolean show);

    void onUsernameCheckResult(boolean hasAsk, String message);

    void onError(String message);
}
