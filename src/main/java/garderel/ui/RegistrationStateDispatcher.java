/*
 * Routes a JakGarderelViewState to a RegistrationView. Loading is updated from isProgress on every
 * call; then success passes the registration response, and the snack and error states pass the
 * message text.
 */
package garderel.ui;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelViewState;

public final class RegistrationStateDispatcher {
    public static void dispatchRegistrationState(
            RegistrationView view,
            JakGarderelViewState viewState
    ) {
        view.showLoading(viewState.isProgress());

        switch (viewState.getState()) {
            case REQUEST_SUCCESS:
                view.onRegistrationSuccess(viewState.getRegistrasiResponse());
                break;
            case SNACK_MESSAGE:
                view.showSnackMessage(viewState.getMessage());
                break;
            case ERROR_MESSAGE:
                view.showErrorMessage(viewState.getMessage());
                break;
            // Any other state only changes the loading indicator set above.
            default:
                // Do nothing
        }
    }
}
