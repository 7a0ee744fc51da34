/*
 * Loads account info and then history in two chained remote calls, and combines them into one
 * AccountHistory holding at most four history entries. pay only stores the two identifiers, reset
 * runs the chain, and getViewState starts it on its first call. pay therefore has to come before
 * the first getViewState or reset, or the requests go out with null values. If the first call
 * fails, the second is never made; a failure in either posts an error state.
 */
package jalrilor;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.remote2.CityServiceApi;
import app.remote2.CityServiceImpl;
import app.remote2.ResultCallback;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.obnelor.model.ListRiwayat;

import java.util.List;

import obnelor.payment.AccountHistory;
import obnelor.payment.AccountHistoryState;
import obnelor.payment.AccountInfo;
import obnelor.payment.HistoryRequest;
import obnelor.payment.MsisdnRequest;

import wp.ErrorMeta;

public class RiwayatViewModel extends AndroidViewModel implements PaymentView {
    private final CityServiceApi repository;
    private final MutableLiveData<AccountHistoryState> state;
    /**
     * Holds the first argument of pay; it is sent as the history request's username.
     */
    private String nik;
    /**
     * Holds the second argument of pay; it is sent as msisdn in both requests.
     */
    private String name;

    public RiwayatViewModel(Application application) {
        this(application, new CityServiceImpl(application));
    }

    public RiwayatViewModel(Application application, CityServiceApi repository) {
        super(application);

        this.repository = repository;
        this.state = new MutableLiveData<>();
    }

    /**
     * Starts no request. Calling it again after data has loaded changes nothing visible until
     * reset runs with the new values.
     */
    @Override
    public void pay(String token, String msisdn) {
        this.nik = token;
        this.name = msisdn;
    }

    @Override
    public LiveData<AccountHistoryState> getViewState() {
        // The value is null only before the first reset, so later calls return the existing stream
        // without reloading.
        if (state.getValue() == null) {
            reset();
        }

        return state;
    }

    /**
     * There is no progress guard, so each call starts a fresh chain. setValue here requires the
     * main thread.
     */
    @Override
    public void reset() {
        state.setValue(AccountHistoryState.loading());

        MsisdnRequest accountRequest = new MsisdnRequest();
        accountRequest.setMsisdn(name);

        repository.fetchPaymentInfo(accountRequest, new Callback<AccountInfo>() {
            @Override
            public void onError(String message) {
                state.postValue(AccountHistoryState.error(message));
            }

            @Override
            public void onSuccess(AccountInfo account) {
                HistoryRequest historyRequest = new HistoryRequest();
                historyRequest.setUsername(nik);
                historyRequest.setMsisdn(name);

                repository.fetchHistory(historyRequest, new ResultCallback<List<ListRiwayat>>() {
                    @Override
                    public void onError(ErrorMeta errorMeta) {
                        state.postValue(AccountHistoryState.error(errorMeta.getMessage()));
                    }

                    @Override
                    public void onSuccess(List<ListRiwayat> accountHistory) {
                        // Example: 10 entries give subList(0, 4), which is indices 0 to 3; 3
                        // entries give subList(0, 3), the whole list. subList returns a view
                        // backed by the list passed to the callback.
                        List<ListRiwayat> details = accountHistory;

                        // keep at most the four latest entries
                        if (details.size() > 4) {
                            details = details.subList(0, 4);
                        } else {
                            details = details.subList(0, details.size());
                        }

                        AccountHistory history = new AccountHistory();
                        history.setAccount(account);
                        history.setDetails(details);
                        state.postValue(AccountHistoryState.success(history));
                    }

                    @Override
                    public void onFailure(String message) {
                        state.postValue(AccountHistoryState.error(message));
                    }
                });
            }
        });
    }
}
