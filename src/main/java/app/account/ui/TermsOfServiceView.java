package app.account.ui;

import we.RegisterState;

/**
 * Contract driven by RegisterWizardDispatcher for each RegisterState.
 */
public interface TermsOfServiceView {
    void setLoading(boolean loading);

    void close();

    void showMessage(String message);

    void showError(String message);

    void onRegisterStep(RegisterState state);
}
