/*
 * Holds the chosen VerifikasiId in LiveData next to a plain integer index that nextIndex cycles
 * through 0 and 1. The two values change independently.
 */
package app.verifyid;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import id.go.evrazo.smartcity.jaki.verifyid.model.VerifikasiId;

public class VerifikasiIdViewModel extends ViewModel {
    private final MutableLiveData<VerifikasiId> verifikasiId;
    private int index;

    public VerifikasiIdViewModel() {
        this.verifikasiId = new MutableLiveData<>();
    }

    public int getIndex() {
        return index;
    }

    public LiveData<VerifikasiId> getVerifikasiId() {
        return verifikasiId;
    }

    /**
     * Uses setValue, so this must be called on the main thread.
     */
    public void setVerifikasiId(VerifikasiId verifikasiId) {
        this.verifikasiId.setValue(verifikasiId);
    }

    // Alternates the index between 0 and 1.
    public void nextIndex() {
        // Example: from 1 the increment gives 2, which exceeds 1 and resets to 0.
        index = index + 1;
        if(index > 1) {
            index = 0;
        }
    }
}
