/*
 * Pushes a RequestVerifikasiViewState onto a VerifikasiView. The loading flag is always set first.
 * REQUEST_SUCCESS and ALREADY_VERIFIED pass the state's VerifySubmitId, and the two message kinds
 * pass its message text. Any other kind changes only the loading flag.
 */
package verifyid3;

import androidx.annotation.NonNull;

import id.go.evrazo.smartcity.jaki.verifyid.model.RequestVerifikasiViewState;

public final class VerifikasiStateRenderer {

    public static void renderVerifikasiState(@NonNull VerifikasiView view,
                                              @NonNull RequestVerifikasiViewState state) {
        view.setLoading(state.isProgress());

        switch (state.getState()) {
            case REQUEST_SUCCESS:
                view.showVerifySuccess(state.getVerifikasiId());
                break;
            case SNACK_MESSAGE:
                view.showSnackMessage(state.getMessage());
                break;
            case ERROR_MESSAGE:
                view.showError(state.getMessage());
                break;
            case ALREADY_VERIFIED:
                view.showVerifyAlreadyVerified(state.getVerifikasiId());
                break;
            default:
                break;
        }
    }
}
