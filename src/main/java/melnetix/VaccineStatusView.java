/*
 * The contract VaccineStateDispatcher drives: a loading toggle, an error message, a loaded status
 * and a not-found message, with renderState as the entry point for each new state.
 */
package melnetix;

import id.go.evrazo.smartcity.jaki.checkvaccine.model.VaccineStatus;
import id.go.evrazo.smartcity.jaki.checkvaccine.model.VaccineStatusViewState;

public interface VaccineStatusView {
    void setLoading(boolean active);

    void showError(String message);

    void renderState(VaccineStatusViewState state);

    void showStatus(VaccineStatus status);

    void showNotFound(String message);
}
