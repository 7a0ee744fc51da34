/*
 * Drives the kaj screens by calling the repository and publishing loading, success and error
 * resources to two LiveData. List loads feed kajListState, either unfiltered or filtered by a
 * member's nik, kk and name. Detail loads and submissions both feed submitState, so they share one
 * in-progress guard and one stream. Each action sets loading with setValue, which LiveData
 * requires on the main thread. Callbacks use postValue, so they may arrive on any thread. A
 * request made while its state is still loading is dropped, not queued.
 */
package kaj;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kaj.model.Kaj;
import id.go.evrazo.smartcity.jaki.calviza.kaj.model.KajItem;

import app.service.Callback;

import kaj.repository.KajRepository;
import kaj.repository.KajRepositoryImpl;

import resource.KajDetailResource;
import resource.KajListData;
import resource.KajListResource;

public class KajViewModelImpl extends AndroidViewModel implements KajViewModel {

    private final KajRepository repository;

    /**
     * Last selected member, written by submitKaj and loadKajListFor even when the request is then
     * dropped as in progress.
     */
    private String familyNik;
    private String familyCardNo;
    private String familyName;

    private final MutableLiveData<KajListResource> kajListState;
    private final MutableLiveData<KajDetailResource> submitState;

    public KajViewModelImpl(Application application) {
        this(application, new KajRepositoryImpl(application));
    }

    public KajViewModelImpl(Application application, KajRepository repository) {
        super(application);
        this.repository = repository;
        kajListState = new MutableLiveData<>();
        submitState = new MutableLiveData<>();
    }

    @Override
    public LiveData<KajListResource> getKajListState() {
        return kajListState;
    }

    @Override
    public void loadKajDetail(KajItem kaj) {
        KajDetailResource state = submitState.getValue();
        // A detail load is ignored while a detail load or a submit is still in progress, because
        // both use submitState.
        if (state != null && state.isProgress()) return;

        // Loading is set synchronously before the repository call, so a second call in the same
        // main-thread turn already sees progress.
        submitState.setValue(KajDetailResource.loading());

        repository.fetchKajDetail(kaj, new Callback<Kaj>() {
            @Override
            public void onError(String message) {
                submitState.postValue(KajDetailResource.error(message));
            }

            @Override
            public void onSuccess(Kaj data) {
                submitState.postValue(KajDetailResource.success(data));
            }
        });
    }

    @Override
    public void submitKaj(KajItem kaj, FamilyInfo selectedMember) {
        KajDetailResource state = submitState.getValue();
        // The member is stored before the guard, so the fields hold the latest selection even if
        // this submit is dropped.
        familyNik = selectedMember.getNik();
        familyCardNo = selectedMember.getKk();
        familyName = selectedMember.getName();

        if (state != null && state.isProgress()) return;

        submitState.setValue(KajDetailResource.loading());

        // The stored fields are passed on instead of reading selectedMember again, so the request
        // matches what was recorded.
        repository.submitKaj(kaj, familyNik, familyCardNo, familyName, new Callback<Kaj>() {
            @Override
            public void onError(String message) {
                submitState.postValue(KajDetailResource.error(message));
            }

            @Override
            public void onSuccess(Kaj data) {
                submitState.postValue(KajDetailResource.success(data));
            }
        });
    }

    @Override
    public void loadKajList() {
        KajListResource state = kajListState.getValue();
        // Skips a list load while any list load, filtered or not, is pending on kajListState.
        if (state != null && state.isProgress())
            return;

        kajListState.setValue(KajListResource.loading());
        repository.fetchKaj(new Callback<KajListData>() {
            @Override
            public void onError(String message) {
                kajListState.postValue(KajListResource.error(message));
            }

            @Override
            public void onSuccess(KajListData data) {
                kajListState.postValue(KajListResource.success(data));
            }
        });
    }

    @Override
    public LiveData<KajDetailResource> getSubmitState() {
        return submitState;
    }

    @Override
    public void loadKajListFor(FamilyInfo selectedMember) {
        KajListResource state = kajListState.getValue();
        // As in submitKaj, the selection is recorded before the in-progress check.
        familyNik = selectedMember.getNik();
        familyCardNo = selectedMember.getKk();
        familyName = selectedMember.getName();

        if (state != null && state.isProgress())
            return;

        kajListState.setValue(KajListResource.loading());
        // Results of filtered and unfiltered loads both land in kajListState, so observers cannot
        // tell them apart by stream.
        repository.fetchFilteredKaj(familyNik, familyCardNo, familyName, new Callback<KajListData>() {
            @Override
            public void onError(String message) {
                kajListState.postValue(KajListResource.error(message));
            }

            @Override
            public void onSuccess(KajListData data) {
                kajListState.postValue(KajListResource.success(data));
            }
        });
    }
}
