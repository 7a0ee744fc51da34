/*
 * Loads a list of years and a per-year payment profile through a repository, and publishes each
 * outcome as loading, error or success on its own LiveData. Each load method sets loading at once,
 * and the repository callback then posts the final value, so observers see loading before the
 * result. A load is ignored while its own stream still reports progress. The two streams are
 * independent, so a detail load can run while the year list is still loading.
 */
package app.content;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.aid.health.HealthAidRepository;
import app.aid.health.HealthAidRepositoryImpl;
import app.payment.model.PaymentProfile;
import app.service.Callback;

import result.HealthAidList;
import result.ResultState;
import result.ResultWrapper;

public class ContentViewModelImpl extends AndroidViewModel implements ContentViewModel {

    private final MutableLiveData<ResultWrapper> dataState;
    private final MutableLiveData<ResultState> detailState;

    private final HealthAidRepository repository;

    /**
     * The single-argument constructor builds the default repository; the two-argument one lets
     * another repository be supplied.
     */
    public ContentViewModelImpl(Application application) {
        this(application, new HealthAidRepositoryImpl(application));
    }

    public ContentViewModelImpl(Application application, HealthAidRepository repository) {
        super(application);
        this.repository = repository;
        dataState = new MutableLiveData<>();
        detailState = new MutableLiveData<>();
    }

    @Override
    public LiveData<ResultWrapper> getData() {
        return dataState;
    }

    @Override
    public LiveData<ResultState> getDetail() {
        return detailState;
    }

    @Override
    public void loadData() {
        // setValue and getValue are main-thread LiveData calls, while the callbacks use postValue,
        // which works from any thread. If the current value is still in progress, a second call
        // returns without fetching; after a success or error, the next call fetches again.
        final ResultWrapper dataWrapper = dataState.getValue();
        if (dataWrapper != null && dataWrapper.isProgress()) {
            return;
        }

        dataState.setValue(ResultWrapper.loading());
        repository.fetchYears(new Callback<HealthAidList>() {
            @Override
            public void onError(String message) {
                dataState.postValue(ResultWrapper.error(message));
            }

            @Override
            public void onSuccess(HealthAidList data) {
                dataState.postValue(ResultWrapper.success(data));
            }
        });
    }

    @Override
    public void loadDetail(String year) {
        // The same guard as loadData, but it checks only the detail stream. The year is passed to
        // the repository unchanged.
        final ResultState state = detailState.getValue();
        if (state != null && state.isProgress()) {
            return;
        }

        detailState.setValue(ResultState.loading());
        repository.fetchItems(year, new Callback<PaymentProfile>() {
            @Override
            public void onError(String message) {
                detailState.postValue(ResultState.error(message));
            }

            @Override
            public void onSuccess(PaymentProfile data) {
                detailState.postValue(ResultState.success(data));
            }
        });
    }

}
