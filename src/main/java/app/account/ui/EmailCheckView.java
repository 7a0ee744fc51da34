package app.account.ui;

import account.state.EmailCheckState;

/**
 * Driven by EmailCheckDispatcher, which calls onSuccess and showMessage.
 */
public interface EmailCheckView {
    void renderState(EmailCheckState state);
    void onSuccess();
    void showMessage(String message);
}
