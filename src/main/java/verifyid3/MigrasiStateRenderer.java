/*
 * Pushes a RequestMigrasiViewState onto a MigrasiView. The loading flag is always set first. The
 * state kind then selects at most one show call, passing either the Migrasi id or the message. Any
 * other kind changes only the loading flag.
 */
package verifyid3;

import androidx.annotation.NonNull;

import id.go.evrazo.smartcity.jaki.verifyid.model.RequestMigrasiViewState;

public final class MigrasiStateRenderer {

    public static void renderMigrasiState(@NonNull MigrasiView view,
                                           @NonNull RequestMigrasiViewState state) {
        view.setLoading(state.isProgress());

        switch (state.getState()) {
            case REQUEST_SUCCESS:
                view.showRequestSuccess(state.getMigrasiId());
                break;
            case SNACK_MESSAGE:
                view.showSnackMessage(state.getMessage());
                break;
            case ERROR_MESSAGE:
                view.showError(state.getMessage());
                break;
            case ALREADY_VERIFIED:
                view.showAlreadyVerified(state.getMessage());
                break;
            default:
                break;
        }
    }
}
