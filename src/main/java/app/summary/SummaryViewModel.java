/*
 * View model that publishes two independent loads as LiveData. refreshSummary fetches the
 * registration record from the data repository. fetchDetail looks up one resident through the
 * other data source. Both sources are created from the application unless given to the second
 * constructor. Their callbacks post results, so the callbacks may arrive on any thread.
 */
package app.summary;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.service.Callback;

import model.verification.MemberState;
import model.verification.ProfileState;
import model.verification.RegistrationRecord;

import dortelix.DortelixResidentData;
import dortelix.DortelixResidentState;

import repository.DataRepository;
import repository.DataRepositoryImpl;

import evvidor.EvvidorDataSource;
import evvidor.EvvidorDataSourceImpl;

public class SummaryViewModel extends AndroidViewModel implements SummaryService {

    private MutableLiveData<MemberState> summaryState;
    private MutableLiveData<DortelixResidentState> detailState;
    private MutableLiveData<ProfileState> listState;

    private DataRepository dataSource;
    private EvvidorDataSource repository;
    private DortelixResidentData currentDetail;

    /**
     * The default sources are passed in the order the second constructor expects: the resident
     * lookup source first, then the data repository.
     */
    public SummaryViewModel(Application application){
        this(
                application,
                new EvvidorDataSourceImpl(application),
                new DataRepositoryImpl(application)
                );
    }

    public SummaryViewModel(
            Application application,
            EvvidorDataSource repository,
            DataRepository dataSource
    ) {
        super(application);
        this.repository = repository;
        this.dataSource = dataSource;
        this.detailState = new MutableLiveData<DortelixResidentState>();
        this.listState = new MutableLiveData<ProfileState>();
        this.summaryState = new MutableLiveData<MemberState>();
    }

    @Override
    public LiveData<MemberState> getSummaryState() {
        return this.summaryState;
    }

    @Override
    public void refreshSummary() {
        MemberState state = summaryState.getValue();
        // Skips a new request while the current value is still loading, so repeated calls do not
        // start duplicate loads. A null value means nothing has loaded yet.
        if (state == null || !state.isLoading()) {
            // setValue marks loading synchronously, so a second call made right after on the main
            // thread already sees it and returns. This method must therefore run on the main
            // thread.
            summaryState.setValue(MemberState.ofLoading());
            dataSource.load(new Callback<RegistrationRecord>() {
                @Override
                public void onError(String error) {
                    summaryState.postValue(MemberState.ofError(error));
                }

                @Override
                public void onSuccess(RegistrationRecord response) {
                    summaryState.postValue(MemberState.ofMember(response));
                }
            });
        }

    }

    @Override
    public LiveData<DortelixResidentState> getDetailState() {
        return detailState;
    }

    @Override
    public void fetchDetail(String residentNumber) {
        // Unlike refreshSummary, no loading state is posted first. The detail LiveData only
        // changes once the lookup reports success or error.
        this.repository.fetchEvvidor(residentNumber, new Callback<DortelixResidentData>() {
            @Override
            public void onSuccess(DortelixResidentData response) {
                // The latest successful detail is stored before it is posted; an error leaves the
                // earlier value in place.
                currentDetail = response;
                detailState.postValue(DortelixResidentState.success(response));
            }

            @Override
            public void onError(String error) {
                detailState.postValue(DortelixResidentState.error(error));
            }
        });
    }

}
