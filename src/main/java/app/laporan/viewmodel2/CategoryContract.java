/*
 * Exposes a stream of category view states and a request that loads report categories into it.
 */
package app.laporan.viewmodel2;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.PilihKategoriLaporanViewState;

public interface CategoryContract {

    LiveData<PilihKategoriLaporanViewState> getState();

    void loadCategories();
}
