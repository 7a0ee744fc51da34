package app.account.ui;

import state.VerifyState;

/**
 * Driven by RegisterWizardDispatcher from each VerifyState.
 */
public interface EmailInputView {
    void render(VerifyState state);
    void showLoading(boolean show);
    void showError(String message);
    void onEmailChecked(boolean available, String email);
}
