/*
 * Fetches a history list for a token and a number, publishes loading, success or error as
 * RiwayatState, and keeps the last successful list in a field. There is no progress guard, so each
 * submitFeedback call starts its own request.
 */
package jalrilor;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.remote2.CityServiceApi;
import app.remote2.CityServiceImpl;
import app.remote2.ResultCallback;

import id.go.evrazo.smartcity.jaki.obnelor.model.ListRiwayat;

import java.util.List;

import obnelor.payment.HistoryRequest;
import obnelor.payment.RiwayatState;

import wp.ErrorMeta;

public class HistoryViewModel extends AndroidViewModel implements JalriLorResultView {
    private final CityServiceApi repository;
    private final MutableLiveData<RiwayatState> state;
    private List<ListRiwayat> history;

    public HistoryViewModel(Application application) {
        this(application, new CityServiceImpl(application));
    }

    /**
     * Takes the concrete CityServiceImpl type, while the field accepts any CityServiceApi.
     */
    public HistoryViewModel(Application application, CityServiceImpl repository) {
        super(application);

        this.repository = repository;
        this.state = new MutableLiveData<>();
    }

    @Override
    public void submitFeedback(String token, String msisdn) {
        HistoryRequest request = new HistoryRequest();
        request.setUsername(token);
        request.setMsisdn((msisdn));
        // postValue dispatches later on the main thread. If the callback posts before that
        // dispatch, only the newer value is delivered, and observers may never see loading.
        state.postValue(RiwayatState.loading());

        repository.fetchHistory(request, new ResultCallback<List<ListRiwayat>>() {
            @Override
            public void onError(ErrorMeta errorMeta) {
                // Only the ErrorMeta message is kept, so onError and onFailure produce the same
                // kind of error state.
                state.postValue(RiwayatState.error(errorMeta.getMessage()));
            }

            @Override
            public void onSuccess(List<ListRiwayat> accountHistory) {
                history = accountHistory;
                state.postValue(RiwayatState.success(history));
            }

            @Override
            public void onFailure(String message) {
                state.postValue(RiwayatState.error(message));
            }
        });
    }

    @Override
    public LiveData<RiwayatState> getViewState() {
        return state;
    }
}
