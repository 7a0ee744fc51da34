/*
 * Looks up a phone number and exposes the outcome to observers as CheckPhoneState LiveData.
 * lookUpPhone publishes a progress state first. It then replaces that state with an error or a
 * result state when the repository calls back. getState returns the same LiveData instance that
 * these calls write to.
 */
package account.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.service.Callback;
import auth2.PhoneLookupRepository;
import auth2.PhoneLookupRepositoryImpl;
import viewstate.CheckPhoneState;
import viewstate.PhoneLookupResult;

public class CheckPhoneViewModel extends AndroidViewModel implements ViewStateSource {

    private final PhoneLookupRepository repository;
    private final MutableLiveData<CheckPhoneState> state;

    public CheckPhoneViewModel(Application app) {
        // The one-argument constructor builds the default repository from the Application; the
        // two-argument one lets callers pass in a different repository.
        this(app, new PhoneLookupRepositoryImpl(app));
    }

    public CheckPhoneViewModel(Application app, PhoneLookupRepository repository) {
        super(app);
        this.repository = repository;
        this.state = new MutableLiveData<>();
    }



    public void lookUpPhone(String number) {
        // setValue must run on the main thread, so the repository has to deliver its callbacks
        // there; each call starts a separate lookup.
        state.setValue(CheckPhoneState.createProgress());
        repository.lookUp(number, new Callback<PhoneLookupResult>() {
            @Override
            public void onError(String message) {
                state.setValue(CheckPhoneState.createError(message));
            }

            @Override
            public void onSuccess(PhoneLookupResult result) {
                state.setValue(CheckPhoneState.createResult(result));
            }
        });
    }

    @Override
    public LiveData<CheckPhoneState> getState() {
        return state;
    }

}
