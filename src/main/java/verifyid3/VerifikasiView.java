/*
 * Display contract for the verification request screen. VerifikasiStateRenderer drives it, setting
 * loading and then making at most one show call per state. Both success and already-verified
 * receive the VerifySubmitId rather than a message.
 */
package verifyid3;

import androidx.annotation.NonNull;

import id.go.evrazo.smartcity.jaki.verifyid.model.RequestVerifikasiViewState;
import id.go.evrazo.smartcity.jaki.verifyid.model.VerifySubmitId;

public interface VerifikasiView {
    void renderVerifikasiState(@NonNull RequestVerifikasiViewState state);

    void setLoading(boolean loading);

    void showVerifySuccess(@NonNull VerifySubmitId verifikasiId);

    void showSnackMessage(@NonNull String message);

    void showError(@NonNull String message);

    void showVerifyAlreadyVerified(@NonNull VerifySubmitId verifikasiId);
}
