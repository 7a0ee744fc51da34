/*
 * Turns one ForgotPasswordViewState into a single ForgotPasswordView call chosen by its state
 * kind, passing the message or email that kind needs.
 */
package app.account.ui;

import id.go.evrazo.smartcity.jaki.account.model.ForgotPasswordViewState;

public final class ForgotPasswordStateDispatcher {
    public static void dispatch(ForgotPasswordView view, ForgotPasswordViewState state) {
        switch (state.getState()) {
            case PROGRESS:
                view.showLoading();
                break;
            case MESSAGE:
                view.showError(state.getMessage());
                break;
            case TOO_MANY_ATTEMPT:
                view.showTooManyAttempts(state.getEmail());
                break;
            case SUCCESS_MESSAGE:
                view.onSuccess();
                break;
            // Any other state kind is ignored and the view is left unchanged.
            default:
        }
    }
}
