/*
 * Callbacks RegisterEmailSentDispatcher drives: loading, error, and the sent and too-many-attempts
 * panels.
 */
package app.account.ui;

import id.go.evrazo.smartcity.jaki.account.model.RegisterEmailSentViewState;

public interface RegisterEmailSentView {
    void render(RegisterEmailSentViewState state);
    void showLoading(boolean show);
    void showError(String message);
    void showEmailSent();
    void showTooManyAttempts();
}
