/*
 * Fills two observable states from a KjmuRepository: familyState through loadFamilyInfo and
 * loadFamilyMembers, and kjmuState through loadKjmuDetail and submitKjmu. Each method returns at
 * once if its state reports loading. Otherwise it marks loading synchronously and lets the
 * repository callback post success or error. Methods that share a state therefore block each other
 * until that callback arrives.
 */
package app.evdaria;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kjmu.model.Kjmu;
import id.go.evrazo.smartcity.jaki.calviza.kjmu.model.KjmuItem;

import app.service.Callback;

import kjmu.repository.KjmuRepository;
import kjmu.repository.KjmuRepositoryImpl;

import kjmu.KjmuItemList;
import kjmu.KjmuItemListState;
import kjmu.KjmuState;

public class KjmuViewModel extends AndroidViewModel implements KjmuContract {
    private final KjmuRepository repository;
    private final MutableLiveData<KjmuItemListState> familyState;
    private final MutableLiveData<KjmuState> kjmuState;

    public KjmuViewModel(Application application) {
        // The default wiring builds a KjmuRepositoryImpl from the same Application, while the
        // two-argument constructor accepts any other KjmuRepository.
        this(application, new KjmuRepositoryImpl(application));
    }

    public KjmuViewModel(Application application, KjmuRepository repository) {
        super(application);
        this.repository = repository;
        familyState = new MutableLiveData<>();
        kjmuState = new MutableLiveData<>();
    }

    @Override
    public LiveData<KjmuState> getKjmuResult() {
        // Returns the mutable holder typed as LiveData, so observers can read it but cannot set a
        // value through this reference.
        return kjmuState;
    }

    @Override
    public LiveData<KjmuItemListState> getFamilyState() {
        return familyState;
    }

    @Override
    public void loadFamilyMembers(FamilyInfo family) {
        KjmuItemListState currentState = familyState.getValue();
        // Null means no request has run yet. A loading value means a family request is still
        // pending, so this call returns, even when the pending request came from loadFamilyInfo.
        if (currentState != null && currentState.isLoading()) return;
        // setValue updates observers immediately and must run on the main thread. Calling it
        // before the repository call means a second call made right after this one already sees
        // loading.
        familyState.setValue(KjmuItemListState.loading());
        repository.loadKjmuList(family, new Callback<KjmuItemList>() {
            @Override
            public void onSuccess(KjmuItemList result) {
                // postValue is used because the callback may arrive on another thread. It hands
                // the value to the main thread, where a later post can replace one that has not
                // yet been delivered.
                familyState.postValue(KjmuItemListState.success(result));
            }

            @Override
            public void onError(String error) {
                familyState.postValue(KjmuItemListState.error(error));
            }
        });
    }

    @Override
    public void loadKjmuDetail(KjmuItem member) {
        KjmuState currentState = kjmuState.getValue();
        if (currentState != null && currentState.isLoading()) return;
        kjmuState.setValue(KjmuState.loading());
        repository.fetchKjmuStatus(member, new Callback<Kjmu>() {
            @Override
            public void onSuccess(Kjmu result) {
                kjmuState.postValue(KjmuState.success(result));
            }

            @Override
            public void onError(String error) {
                kjmuState.postValue(KjmuState.error(error));
            }
        });
    }

    @Override
    public void submitKjmu(FamilyInfo familyInfo, KjmuItem member) {
        KjmuState currentState = kjmuState.getValue();
        if (currentState != null && currentState.isLoading()) return;
        kjmuState.setValue(KjmuState.loading());
        // Calls fetchKjmuDetail with the family, unlike loadKjmuDetail, which uses
        // fetchKjmuStatus, but it reports into the same kjmuState, so observers cannot tell which
        // call produced a result.
        repository.fetchKjmuDetail(familyInfo, member, new Callback<Kjmu>() {
            @Override
            public void onSuccess(Kjmu result) {
                kjmuState.postValue(KjmuState.success(result));
            }

            @Override
            public void onError(String error) {
                kjmuState.postValue(KjmuState.error(error));
            }
        });
    }

    @Override
    public void loadFamilyInfo() {
        KjmuItemListState currentState = familyState.getValue();
        if (currentState != null && currentState.isLoading()) return;
        familyState.setValue(KjmuItemListState.loading());
        repository.loadKjmuSummary(new Callback<KjmuItemList>() {
            @Override
            public void onSuccess(KjmuItemList result) {
                familyState.postValue(KjmuItemListState.success(result));
            }

            @Override
            public void onError(String error) {
                familyState.postValue(KjmuItemListState.error(error));
            }
        });
    }
}
