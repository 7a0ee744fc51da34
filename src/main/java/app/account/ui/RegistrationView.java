package app.account.ui;

import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationViewState;

/**
 * Screen that completes a registration begun by an external login; driven by
 * IncompleteRegistrationRenderer for each state.
 */
public interface RegistrationView {
    void renderState(IncompleteRegistrationViewState state);

    void showLoading(boolean loading);

    void showError(String msg);

    void showUsernameUnavailable(String msg);

    void showEmailActivation(String email, int activationPeriod);

    void openMainApp();
}
