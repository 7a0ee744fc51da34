/*
 * Routes a JakGarderelViewState to a RegistrationPresenterView. Loading is updated from isProgress
 * on every call; then success passes the registration response, and the snack and error states
 * pass the message text.
 */
package garderel.ui;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelViewState;

public final class RegistrationPresenterDispatcher {
    public static void dispatchState(
            RegistrationPresenterView view,
            JakGarderelViewState viewState
    ) {
        view.showLoading(viewState.isProgress());

        switch (viewState.getState()) {
            case REQUEST_SUCCESS:
                view.onRegistrationSuccess2(viewState.getRegistrasiResponse());
                break;
            case SNACK_MESSAGE:
                view.showSnack(viewState.getMessage());
                break;
            case ERROR_MESSAGE:
                view.showError(viewState.getMessage());
                break;
            // Any other state only changes the loading indicator set above.
            default:
                // Do nothing
        }
    }
}
