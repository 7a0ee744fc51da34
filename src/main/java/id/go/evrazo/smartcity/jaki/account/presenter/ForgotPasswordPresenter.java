/*
 * Contract for a screen that starts up and requests a password reset for an email.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

public interface ForgotPasswordPresenter {

    void start();

    void resetPassword(String email);
}
