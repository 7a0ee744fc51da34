package id.go.evrazo.smartcity.jaki.account.view;

/**
 * Implementations may ignore these calls when no view or activity is attached.
 */
public interface IncompleteRegistrationView {
    void showProgress(boolean show);
    void showMessage(String text);

    /**
     * Show activate account page.
     *
     * @param email Email as activation destination.
     */
    void showEmailActivationPage(String email);

    void showMain();

    void close();
}
