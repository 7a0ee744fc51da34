/*
 * Callbacks the location screen exposes so that LocationViewStateRenderer can apply view model
 * state without knowing the fragment.
 */
package app.report2;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.AturLokasiLaporanViewState;

public interface LocationView {

    void render(AturLokasiLaporanViewState state);

    void showLoading(boolean isLoading);

    void showError(String message);

    void showSnackbar(String message);

    void setAddress(String inputManualLokasi);

}
