/*
 * Contract for observable vaccine status state, plus calls that load it or load it again.
 */
package vaccinestatus;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.checkvaccine.model.VaccineStatusViewState;

public interface VaccineStatusSource {
    LiveData<VaccineStatusViewState> getState();

    void loadStatus();
    void refreshStatus();
}
