/*
 * Maps a vaccine-status view state onto a VaccineStatusView. Only SUCCESS clears loading and shows
 * the status. PROGRESS, DATA_NOT_FOUND and ERROR all keep loading on, so the content stays hidden.
 * The two message cases also show their message.
 */
package melnetix;

import id.go.evrazo.smartcity.jaki.checkvaccine.model.VaccineStatusViewState;

public final class VaccineStateDispatcher {
    public static void dispatch(VaccineStatusView view, VaccineStatusViewState state) {
        // There is no default branch, so a state value outside these four produces no view call at
        // all.
        switch (state.getState()) {
            case PROGRESS:
                view.setLoading(true);
                break;
            case DATA_NOT_FOUND:
                view.setLoading(true);
                view.showNotFound(state.getMessage());
                break;
            case SUCCESS:
                view.setLoading(false);
                view.showStatus(state.getStatus());
                break;
            case ERROR:
                view.setLoading(true);
                view.showError(state.getMessage());
                break;
        }
    }
}
