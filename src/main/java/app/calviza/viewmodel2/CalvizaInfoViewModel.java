/*
 * Loads a registration record and a list of BDT items through a BdtRepository and publishes each
 * outcome on its own LiveData, as MemberState and BdtResult. loadBdt posts a loading state, then
 * an error or member state from the callback; loadList posts only an error or the list. All
 * updates use postValue, so the callbacks may run off the main thread. The last successful results
 * are also stored in bdtDetail and bdtItems.
 */
package app.calviza.viewmodel2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bdt.model.BdtResult;
import app.service.Callback;
import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.model.BDTItem;
import model.verification.MemberState;
import model.verification.RegistrationRecord;
import repository2.BdtRepository;
import repository2.BdtRepositoryImpl;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CalvizaInfoViewModel extends AndroidViewModel
        implements CalvizaInfoContract {
    private List<BDTItem> bdtItems;
    private RegistrationRecord bdtDetail;
    /**
     * Claimed on the caller's thread before the loading state is posted, covering the window where
     * getValue does not yet show that posted state.
     */
    private final AtomicBoolean bdtLoading = new AtomicBoolean(false);

    private BdtRepository repository;

    private MutableLiveData<BdtResult> listState;
    private MutableLiveData<MemberState> bdtState;

    public CalvizaInfoViewModel(@NonNull Application application) {
        this(application, new BdtRepositoryImpl(application));
    }

    /**
     * Lets a different repository be supplied; the one-argument constructor uses
     * BdtRepositoryImpl.
     */
    public CalvizaInfoViewModel(@NonNull Application application, BdtRepository repository) {
        super(application);
        this.repository = repository;
        this.listState = new MutableLiveData<>();
        this.bdtState = new MutableLiveData<>();
    }

    @Override
    public LiveData<MemberState> getBdtState() {
        return bdtState;
    }

    @Override
    public LiveData<BdtResult> getListState() {
        return listState;
    }

    @Override
    public void loadBdt() {
        // Returns without fetching while a fetch is in progress, so repeated calls send one
        // request.
        MemberState currentState = bdtState.getValue();
        // Both checks are needed because getValue lags behind postValue. Example: two calls in a
        // row; the first turns the flag from false to true, the second's compareAndSet fails and
        // it returns without fetching.
        if ((currentState != null && currentState.isLoading()) || !bdtLoading.compareAndSet(false, true)){
            return;
        }

        bdtState.postValue(MemberState.ofLoading());
        repository.fetchDetail(new Callback<RegistrationRecord>() {
            @Override
            public void onError(String message) {
                bdtState.postValue(MemberState.ofError(message));
                // Cleared only after the result is posted, so a later loadBdt can fetch again.
                bdtLoading.set(false);
            }

            @Override
            public void onSuccess(RegistrationRecord data) {
                bdtState.postValue(MemberState.ofMember(data));
                bdtDetail = data;
                bdtLoading.set(false);
            }
        });
    }

    @Override
    public void loadList(String nik) {
        // Unlike loadBdt, calls are not deduplicated; each call starts its own fetch and posts its
        // own result.
        repository.fetchItems(nik, new Callback<List<BDTItem>>() {
            @Override
            public void onError(String message) {
                listState.postValue(BdtResult.ofError(message));
            }

            @Override
            public void onSuccess(List<id.go.evrazo.smartcity.jaki.bansosinfo.bdt.model.BDTItem> data) {
                bdtItems = data;
                listState.postValue(BdtResult.ofList(data));
            }
        });
    }
}
