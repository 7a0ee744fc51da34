package auth2;

import viewstate.ForgotPasswordResult;

/**
 * Answer to a password reset request: exactly one of the three is called.
 */
public interface ForgotPasswordCallback {

    void onTooManyAttempts(String message);

    /**
     * The code was sent; the result tells how long to wait before asking again.
     */
    void onCountdown(ForgotPasswordResult result);

    void onError(String message);
}
