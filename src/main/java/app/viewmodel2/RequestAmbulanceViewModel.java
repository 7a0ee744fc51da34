/*
 * Runs two independent operations through a ProfileRepository and reports each through its own
 * LiveData. updatePhone wraps the number in a PhoneContact for updateProfile. requestAmbulance
 * parses coordinates out of poi into a draft for fetchPoints. Each checks whether its own state
 * currently holds progress and, if so, drops the call; otherwise it posts progress, and the
 * repository callback replaces that with an error or success state.
 */
package app.viewmodel2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;
import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;
import app.ambulance.AmbulanceRequest;
import app.ambulance.AmbulanceRequestDraft;
import app.ambulance.LatLng2;
import app.ambulance.PhoneContact;
import app.profile5.ProfileRepository;
import app.profile5.ProfileRepositoryImpl;
import app.service.Callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.velnolio.model.RequestAmbulanceViewState;
import id.go.evrazo.smartcity.jaki.velnolio.model.UpdatePhoneViewState;

public class RequestAmbulanceViewModel extends AndroidViewModel implements RequestAmbulanceActions {

    private static final Logger logger = LoggerFactory.getLogger (RequestAmbulanceViewModel.class);

    private final MutableLiveData<RequestAmbulanceViewState> requestState;
    private final MutableLiveData<UpdatePhoneViewState> updatePhoneState;

    private final ProfileRepository repository;
    private final AppPreferences session;
    private final LegacyTracker preferences;

    public RequestAmbulanceViewModel(Application application) {
        this (application, new ProfileRepositoryImpl (application));
    }

    /**
     * The repository is a parameter so another ProfileRepository can be supplied; the one-argument
     * constructor passes a ProfileRepositoryImpl.
     */
    public RequestAmbulanceViewModel(Application application, ProfileRepository repository) {
        super (application);
        this.repository = repository;
        this.session = AppPreferences.create (application);
        this.requestState = new MutableLiveData<>();
        this.updatePhoneState = new MutableLiveData<>();
        this.preferences = LegacyTrackerFactory.create (application);
    }

    /**
     * True only while the last request state is progress; null, before the first request, counts
     * as idle.
     */
    private boolean isRequestRunning () {
        RequestAmbulanceViewState prevState = requestState.getValue ();
        return prevState != null && prevState.isProgress ();
    }

    /**
     * Same guard as isRequestRunning, but over the phone state, so the two operations never block
     * each other.
     */
    private boolean isUpdatePhoneRunning () {
        UpdatePhoneViewState prevState = updatePhoneState.getValue ();
        return prevState != null && prevState.isProgress ();
    }

    @Override
    public LiveData<RequestAmbulanceViewState> getRequestState() {
        return requestState;
    }

    @Override
    public void updatePhone (String phone) {
        if (isUpdatePhoneRunning()) {
            logger.info ("Still running");
            return;
        }

        // postValue works from any thread, which lets the callbacks below post their states on
        // whatever thread they run.
        updatePhoneState.postValue (UpdatePhoneViewState.ofProgress ());

        PhoneContact contact = new PhoneContact ();
        contact.setPhone (phone);
        // Either callback outcome replaces the progress value posted above.
        repository.updateProfile (contact, new Callback<Profile>() {
            @Override
            public void onError(String errorMessage) {
                updatePhoneState.postValue (UpdatePhoneViewState.ofErrorMessage (errorMessage));
            }

            @Override
            public void onSuccess(Profile result) {
                updatePhoneState.postValue (UpdatePhoneViewState.ofRequestSuccessPhone (result));
            }
        });
    }

    @Override
    public LiveData<UpdatePhoneViewState> getUpdatePhoneState() {
        return updatePhoneState;
    }

    @Override
    public void requestAmbulance(String phoneNumber, String address, String poi) {
        if (isRequestRunning()) {
            logger.info ("Still running");
            return;
        }
        // poi is "latitude,longitude"
        String[] rawLatLng = poi.split(",");
        // With no comma in poi this index throws before any state is posted; anything after a
        // second comma is ignored, and non-numeric parts make parseDouble throw.
        String latitude = rawLatLng[0];
        String longitude = rawLatLng[1];
        LatLng2 latLng = new LatLng2();
        latLng.setLatitude (Double.parseDouble (latitude));
        latLng.setLongitude (Double.parseDouble (longitude));

        // Progress is posted only once parsing has succeeded, so a malformed poi leaves
        // requestState unchanged.
        requestState.postValue (RequestAmbulanceViewState.ofProgress ());

        AmbulanceRequestDraft ambulanceRequestDraft = new AmbulanceRequestDraft();
        ambulanceRequestDraft.setPhone (phoneNumber);
        ambulanceRequestDraft.setLocation(latLng);
        // Accuracy is always sent as 0.0.
        ambulanceRequestDraft.setAccuracy (0.0);
        // The callback replaces progress with an error message or a success state wrapping the
        // returned AmbulanceRequest.
        repository.fetchPoints(ambulanceRequestDraft, new Callback<AmbulanceRequest>() {
            @Override
            public void onError(String errorMessage) {
                requestState.postValue (RequestAmbulanceViewState.ofErrorMessage (errorMessage));
            }

            @Override
            public void onSuccess(AmbulanceRequest result) {
                requestState.postValue (RequestAmbulanceViewState.ofRequestSuccess (result));
            }
        });

    }

}
