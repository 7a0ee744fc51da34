/*
 * Presenter contract for finishing a registration from username, name and email.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

public interface IncompleteRegistrationPresenter {
    void start();
    void validateAndRegister(String username, String name, String email);
}
