/*
 * Exposes the location picker state and accepts an address typed in by hand.
 */
package app.laporan.viewmodel2;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.AturLokasiLaporanViewState;

public interface LocationPickerViewModel {

    LiveData<AturLokasiLaporanViewState> getState();

    void submitAddress(String address);
}
