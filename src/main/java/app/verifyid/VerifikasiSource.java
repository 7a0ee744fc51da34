/*
 * Contract for loading verification data, either for a given id or without one, with results
 * observed through getState.
 */
package app.verifyid;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.verifyid.model.GetVerifikasiViewState;

public interface VerifikasiSource {
    LiveData<GetVerifikasiViewState> getState();

    void fetchVerificationId();

    void requestVerificationId(String id);
}
