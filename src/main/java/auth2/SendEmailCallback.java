package auth2;

import state.OtpResponse;

/**
 * Answer to a request for the activation email: exactly one method is called.
 */
public interface SendEmailCallback {

    void onSent(OtpResponse otpResponse);

    void onTooManyAttempt(String message);

    void onError(String message);
}
