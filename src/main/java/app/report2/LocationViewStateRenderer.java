/*
 * Applies one location view model state to a LocationView: loading every time, then at most one
 * action chosen by the state kind.
 */
package app.report2;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.AturLokasiLaporanViewState;

public final class LocationViewStateRenderer {

    public static void render(LocationView view, AturLokasiLaporanViewState state) {
        // Runs before the switch, so every state shows or hides progress; unlisted kinds do
        // nothing more.
        view.showLoading(state.isProgress());
        switch (state.getState()) {
            case REQUEST_INPUT_MANUAL_LOKASI:
                view.setAddress(state.getInputManualLokasi());
                break;
            case SNACK_MESSAGE:
                view.showSnackbar(state.getMessage());
                break;
            case ERROR_MESSAGE:
                view.showError(state.getMessage());
                break;
        }
    }

}
