/*
 * Presenter contract for resending the registration confirmation email.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

public interface RegisterStepConfirmEmailPresenter {
    void start();

    void resendConfirmEmail(String email);
}
