/*
 * Loads report categories through a repository and publishes each step as a view state for the
 * screen to observe. loadCategories stores a loading state at once. The repository callback then
 * posts either the category list or a snack message, so observers see loading first and the
 * outcome afterwards. Because the loading check reads the current state, a second call made while
 * a progress state is current is ignored.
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
import app.report8.ResultCallback;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.Category;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.PilihKategoriLaporanViewState;

import java.util.List;

public class CategoryViewModel extends AndroidViewModel implements CategoryContract {

    private final static Logger LOG = LoggerFactory.getLogger(CategoryViewModel.class);

    private final NewReportRepository service;
    private final MutableLiveData<PilihKategoriLaporanViewState> state;
    private final AppPreferences preferences;
    private final Analytics tracker;

    /**
     * Builds the default repository from the application; the two-argument constructor lets
     * another repository be supplied instead.
     */
    public CategoryViewModel(Application app) {
        this(app, new NewReportRepositoryImpl(app));
    }

    public CategoryViewModel(Application app, NewReportRepository service) {
        super(app);
        this.service = service;
        this.preferences = AppPreferences.create(app);
        this.state = new MutableLiveData<>();
        this.tracker = AnalyticsFactory.create(app);
    }

    /**
     * A null state, before the first load, counts as not loading.
     */
    private boolean isLoading() {
        PilihKategoriLaporanViewState currentState = state.getValue();
        return currentState != null && currentState.isProgress();
    }

    @Override
    public void loadCategories() {
        if (isLoading()) return;

        // setValue stores the loading state at once and must run on the main thread, so a repeated
        // call right after this one sees isLoading true and returns.
        state.setValue(PilihKategoriLaporanViewState.loading());

        service.loadCategories(new ResultCallback<List<Category>>() {

            @Override
            public void onSuccess(List<Category> result) {
                PilihKategoriLaporanViewState viewState =
                        PilihKategoriLaporanViewState.requestListKategori(result);
                // postValue accepts calls from any thread, so the repository need not call back on
                // the main thread.
                state.postValue(viewState);
            }

            @Override
            public void onError(String message) {
                state.postValue(PilihKategoriLaporanViewState.snackMessage(message));
            }
        });
    }

    @Override
    public LiveData<PilihKategoriLaporanViewState> getState() {
        return state;
    }
}
