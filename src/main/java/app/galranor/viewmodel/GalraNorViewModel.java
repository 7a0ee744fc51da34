/*
 * Implements the contract over a SubsidyService: each load posts a loading state, starts a
 * request, and posts an error or success state from the callback. List and detail results live in
 * separate LiveData, so one load never touches the other's stream. The one-argument constructor
 * builds a SubsidyRepository from the application; the two-argument one accepts any
 * SubsidyService.
 */
package app.galranor.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.service.Callback;
import app.subsidy.SubsidyRepository;
import app.subsidy.SubsidyService;

import id.go.evrazo.smartcity.jaki.calviza.galranor.model.GalraNorItem;

import profile.state.GalraNorResponse;
import profile.state.GalraNorState;
import profile.state.UserAccount;
import profile.state.UserAccountState;

public class GalraNorViewModel extends AndroidViewModel implements GalraNorContract {
    private final MutableLiveData<GalraNorState> listState;
    private final SubsidyService repository;
    private final MutableLiveData<UserAccountState> detailState;

    public GalraNorViewModel(Application application) {
        this(application, new SubsidyRepository(application));
    }

    public GalraNorViewModel(Application application, SubsidyService subsidyService) {
        super(application);
        this.repository = subsidyService;
        this.listState = new MutableLiveData<>();
        this.detailState = new MutableLiveData<>();
    }

    @Override
    public LiveData<UserAccountState> getDetailState() {
        return detailState;
    }


    @Override
    public LiveData<GalraNorState> getListState() {
        return listState;
    }

    @Override
    public void loadList() {
        // postValue works from any thread, but values posted before the main thread runs are
        // merged, so loading followed at once by success reaches observers only as success.
        listState.postValue(GalraNorState.loading());
        repository.loadSubsidies(new Callback<GalraNorResponse>() {
            @Override
            public void onError(String message) {
                listState.postValue(GalraNorState.error(message));
            }

            @Override
            public void onSuccess(GalraNorResponse item) {
                listState.postValue(GalraNorState.success(item));
            }
        });
    }

    @Override
    public void loadDetail(GalraNorItem item) {
        detailState.postValue(UserAccountState.loading());
        // The item goes to the service as given; a successful result is a UserAccount wrapped in
        // UserAccountState.
        repository.loadSubsidyDetail(item, new Callback<UserAccount>() {
            @Override
            public void onError(String message) {
                detailState.postValue(UserAccountState.error(message));
            }

            @Override
            public void onSuccess(UserAccount data) {
                detailState.postValue(UserAccountState.success(data));
            }
        });
    }
}
