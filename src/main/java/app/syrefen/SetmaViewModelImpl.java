/*
 * Loads download histories for a transaction id from a ReportDetailSource and publishes loading,
 * error or success resources through one LiveData. loadSetma only starts a fetch while the state
 * has never been set. The first call therefore wins, and later calls do nothing, even with another
 * id or after an error.
 */
package app.syrefen;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.syrefen.download.DownloadHistories;
import app.syrefen.download.DownloadHistoriesResource;
import app.service.Callback;
import app.tax.ReportDetailRepository;
import app.tax.ReportDetailSource;

public class SetmaViewModelImpl extends AndroidViewModel implements SetmaViewModel {
    private final ReportDetailSource repository;
    private final MutableLiveData<DownloadHistoriesResource> state;

    public SetmaViewModelImpl(Application application) {
        this(application, new ReportDetailRepository(application));
    }

    /**
     * Accepts any ReportDetailSource; the one-argument form uses ReportDetailRepository.
     */
    public SetmaViewModelImpl(
            Application application,
            ReportDetailSource repository
    ) {
        super(application);
        this.repository = repository;
        this.state = new MutableLiveData<>();
    }

    private void fetchSetma(String txId) {
        if (isLoading()) {
            return;
        }
        // setValue must run on the main thread, so this method and the source's callbacks have to
        // be called there.
        state.setValue(DownloadHistoriesResource.loading());
        repository.fetchReportDetail(txId, new Callback<DownloadHistories>() {
            @Override
            public void onError(String msg) {
                state.setValue(DownloadHistoriesResource.error(msg));
            }

            @Override
            public void onSuccess(DownloadHistories data) {
                state.setValue(DownloadHistoriesResource.success(data));
            }
        });
    }

    private boolean isLoading() {
        DownloadHistoriesResource resource = state.getValue();
        return resource != null && resource.isLoading();
    }

    @Override
    public void loadSetma(String txId) {
        // Any non-null state, including an error, blocks a refetch.
        if(state.getValue() != null) return;

        fetchSetma(txId);
    }

    @Override
    public LiveData<DownloadHistoriesResource> getState() {
        return state;
    }
}
