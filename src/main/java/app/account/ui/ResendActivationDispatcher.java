/*
 * Renders an EmailVerifierState onto a ContentView: loading first, then a response,
 * activation-required and a message, each when present.
 */
package app.account.ui;

import viewstate.EmailVerifierState;

public final class ResendActivationDispatcher {

    public static void render(ContentView view, EmailVerifierState state) {
        view.showLoading(state.isProgress());

        if (state.getResponse() != null) {
            view.onResendResponse(state.getResponse());
        }

        if (state.isActivationRequired()) {
            view.onActivationRequired(state.getMessage());
        }

        // A message is shown even when it was already passed to onActivationRequired.
        if (state.getMessage() != null) {
            view.showMessage(state.getMessage());
        }
    }
}
