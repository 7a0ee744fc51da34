/*
 * Contract for a screen that starts up and can resend the confirmation email.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

public interface ActivationRequiredPresenter {

    void start();

    void resendConfirmEmail(String email);
}
