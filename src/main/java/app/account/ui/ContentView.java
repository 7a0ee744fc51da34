package app.account.ui;

import state.OtpResponse;
import viewstate.EmailVerifierState;

/**
 * Resend-activation dialog driven by ResendActivationDispatcher for each state.
 */
public interface ContentView {
    void renderState(EmailVerifierState state);

    void showLoading(boolean show);

    void showMessage(String message);

    void onResendResponse(OtpResponse response);

    void onActivationRequired(String message);
}
