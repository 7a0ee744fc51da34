/*
 * Renders a RegisterEmailSentViewState: loading is always set, a send result picks the sent panel
 * or the too-many-attempts panel, and any message is shown as an error, apart from the result.
 */
package app.account.ui;

import id.go.evrazo.smartcity.jaki.account.model.RegisterEmailSentViewState;

public final class RegisterEmailSentDispatcher {

    public static void render(RegisterEmailSentView view, RegisterEmailSentViewState state) {
        view.showLoading(state.isProgress());

        if (state.hasSendResult()) {
            // Result values other than these two change nothing.
            switch (state.getSendResult()) {
                case SENT:
                    view.showEmailSent();
                    break;
                case TOO_MANY_ATTEMPT:
                    view.showTooManyAttempts();
                    break;
            }
        }

        if (state.hasMessage()) {
            view.showError(state.getMessage());
        }
    }
}
