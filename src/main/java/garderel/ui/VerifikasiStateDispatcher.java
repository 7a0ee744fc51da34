/*
 * Routes a JakVerifikasiGarderelViewState to a VerifikasiView. Loading is updated from isProgress
 * on every call; then success passes the verification id object, and the snack and error states
 * pass the message.
 */
package garderel.ui;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakVerifikasiGarderelViewState;

public final class VerifikasiStateDispatcher {
    public static void dispatchVerifikasiState(
            VerifikasiView view,
            JakVerifikasiGarderelViewState viewState
    ) {
        view.showLoading(viewState.isProgress());
        switch (viewState.getState()) {
            case REQUEST_SUCCESS:
                view.onVerifikasiSuccess(viewState.getVerifikasiIdGarderel());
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
