/*
 * Loads a verification profile and publishes it as VerifyIdResource LiveData through
 * getDigitalIdState. refresh sets a loading state and asks the repository for the profile. The
 * callback then overwrites the loading state with either an error or a success wrapping the
 * profile.
 */
package account.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.service.Callback;
import app.verification3.VerifyIdRepository;
import app.verification3.VerifyIdRepositoryImpl;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;

public class DigitalIdViewModel extends AndroidViewModel implements DigitalIdContract{

    private final MutableLiveData<Object> anyState;
    private final MutableLiveData<VerifyIdResource> state;
    private final VerifyIdRepository repository;

    private final Application app;

    public DigitalIdViewModel(Application app){
        this(app,new VerifyIdRepositoryImpl(app));
    }

    public DigitalIdViewModel(Application app, VerifyIdRepository repository) {
        super(app);
        this.app = app;
        this.repository = repository;
        anyState = new MutableLiveData<>();
        state = new MutableLiveData<>();
    }

    @Override
    public LiveData<VerifyIdResource> getDigitalIdState() {
        return state;
    }

    @Override
    public void refresh() {
        VerifyIdResource st = state.getValue();
        // While a fetch is in progress, further refresh calls return at once, so at most one
        // profile request runs at a time.
        if (st != null && st.isProgress()) return;
        state.setValue(VerifyIdResource.loading());
        // The callbacks use setValue, so they must arrive on the main thread; any outcome clears
        // the progress flag and allows the next refresh.
        repository.fetchProfile(new Callback<VerifyIdProfile>() {
            @Override
            public void onError(String message) {
                state.setValue(VerifyIdResource.error(message));
            }

            @Override
            public void onSuccess(VerifyIdProfile profile) {
                state.setValue(VerifyIdResource.success(profile));
            }
        });
    }
}
