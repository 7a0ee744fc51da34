package app.account.ui;

import account.state.EmailInputViewState;

/**
 * Driven by RegisterWizardDispatcher from each EmailInputViewState.
 */
public interface EmailInputView {
    void render(EmailInputViewState state);
    void showLoading(boolean show);
    void showError(String message);
    void onEmailChecked(boolean available, String email);
}
