package app.account.ui;

import state.SessionState;

/**
 * Contract driven by RegisterWizardDispatcher for each SessionState.
 */
public interface TermsOfServiceView {
    void setLoading(boolean loading);

    void close();

    void showMessage(String message);

    void showError(String message);

    void onRegisterStep(SessionState state);
}
