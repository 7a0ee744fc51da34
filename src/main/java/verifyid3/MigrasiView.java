/*
 * Display contract for the Migrasi request screen: MigrasiStateRenderer sets loading and then
 * calls at most one show method for each state.
 */
package verifyid3;

import androidx.annotation.NonNull;

import id.go.evrazo.smartcity.jaki.verifyid.model.MigrasiSubmitId;
import id.go.evrazo.smartcity.jaki.verifyid.model.RequestMigrasiViewState;

public interface MigrasiView {
    void renderMigrasiState(@NonNull RequestMigrasiViewState state);

    void setLoading(boolean loading);

    void showRequestSuccess(@NonNull MigrasiSubmitId migrasiId);

    void showSnackMessage(@NonNull String message);

    void showError(@NonNull String message);

    void showAlreadyVerified(@NonNull String message);
}
