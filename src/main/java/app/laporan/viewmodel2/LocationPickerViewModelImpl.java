/*
 * Turns a manually typed address into location picker view states without calling the repository.
 * submitAddress posts a loading state and then the manual-address request state, both through
 * postValue. The repository, preferences and analytics are set up once in the constructor.
 */
package app.laporan.viewmodel2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import account.storage.AppPreferences;
import analytics.Analytics;
import analytics.AnalyticsFactory;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.report8.NewReportRepository;
import app.report8.NewReportRepositoryImpl;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.AturLokasiLaporanViewState;

public class LocationPickerViewModelImpl extends AndroidViewModel implements LocationPickerViewModel {

    private final static Logger LOG = LoggerFactory.getLogger(LocationPickerViewModelImpl.class);

    private final NewReportRepository reportService;
    private final MutableLiveData<AturLokasiLaporanViewState> state;
    private final AppPreferences preferences;
    private final Analytics tracker;

    /**
     * Builds the default repository; the second constructor accepts any NewReportRepository.
     */
    public LocationPickerViewModelImpl(Application app) {
        this(app, new NewReportRepositoryImpl(app));
    }

    public LocationPickerViewModelImpl(Application app, NewReportRepository reportService) {
        super(app);
        this.reportService= reportService;
        this.preferences = AppPreferences.create(app);
        this.state = new MutableLiveData<>();
        this.tracker = AnalyticsFactory.create(app);
    }

    /**
     * A null state counts as not loading.
     */
    private boolean isLoading() {
        AturLokasiLaporanViewState currentState = state.getValue();
        return currentState != null && currentState.isProgress();
    }

    @Override
    public LiveData<AturLokasiLaporanViewState> getState() {
        return state;
    }

    @Override
    public void submitAddress(String addressManual) {
        // getValue does not include values still waiting from postValue, so a call arriving right
        // after another may pass this check.
        if (isLoading()) return;

        AturLokasiLaporanViewState loading = AturLokasiLaporanViewState.loading();
        // The two posts are back to back, and LiveData keeps only the latest pending posted value,
        // so observers may receive only the manual-address state without the loading state.
        state.postValue(loading);

        AturLokasiLaporanViewState viewState = AturLokasiLaporanViewState.requestInputManualLokasi(addressManual);
        state.postValue(viewState);
    }

}
