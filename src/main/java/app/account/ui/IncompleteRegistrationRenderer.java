/*
 * Maps one IncompleteRegistrationViewState onto a RegistrationView: the progress flag is always
 * passed to showLoading, and the state kind then picks at most one further view call. The class is
 * static only and keeps no state.
 */
package app.account.ui;

import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationViewState;

public final class IncompleteRegistrationRenderer {

    private IncompleteRegistrationRenderer() {
    }

    /**
     * Loading follows every state; then the state's own outcome is shown. NONE changes nothing else.
     */
    public static void render(RegistrationView view, IncompleteRegistrationViewState state) {
        view.showLoading(state.isProgress());
        switch (state.getState()) {
            case ERROR_MESSAGE:
                view.showError(state.getErrorMessage());
                break;
            case USERNAME_UNAVAILABLE:
                view.showUsernameUnavailable(state.getErrorMessage());
                break;
            case SHOW_EMAIL_ACTIVATION:
                // The activation screen gets the email address and the resend delay in seconds
                // from the same state.
                view.showEmailActivation(state.getEmail(), state.getResendEmailDelaySecond());
                break;
            case MAIN_APP:
                view.openMainApp();
                break;
            default:
                break;
        }
    }
}
