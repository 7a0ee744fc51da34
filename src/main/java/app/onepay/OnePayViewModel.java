/*
 * Loads account info for the current user from a MenuSource and publishes loading, error and
 * success states through LiveData. loadData sends the stored number in an MsisdnSetter and sets
 * loading before the fetch. The callback later stores the result and posts success, or posts
 * error. Because the loading state also serves as a guard, a second loadData call during a fetch
 * is ignored.
 */
package app.onepay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import account.storage.AppPreferences;
import account2.AccountInfo;
import account2.MsisdnSetter;
import app.common.callback.Consumer;
import app.menu.data.MenuSource;
import app.menu.data.RemoteMenuSource;
import app.service.Callback;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.beranda.selletor.model.SelleTorViewState;

public class OnePayViewModel extends AndroidViewModel implements OnePayContract {

    private static final Logger LOG = LoggerFactory.getLogger(OnePayViewModel.class);

    private final AppPreferences session;
    private final MutableLiveData<SelleTorViewState> state;
    private final MenuSource repository;
    private AccountInfo result;

    public OnePayViewModel(Application application) {
        // Uses the remote source by default; the two-argument constructor lets another MenuSource
        // be passed in.
        this(application, new RemoteMenuSource(application));
    }

    public OnePayViewModel(Application application, MenuSource repository) {
        super(application);

        this.repository = repository;
        this.state = new MutableLiveData<>();
        this.session = AppPreferences.create(application);
    }

    private boolean isRunning() {
        SelleTorViewState currentState = state.getValue();
        // A null value means loadData has never run, which counts as not running.
        return currentState != null && currentState.isLoading();
    }

    // Returns the stored ObneLor number only when it matches the current user's id.
    private String getSavedUserId() {
        // Requires a stored profile. An empty user id means no ObneLor number is sent.
        UserProfile userProfile = session.getUserProfile();
        String savedId = userProfile.getUserId();
        if (savedId == null || savedId.isEmpty()) {
            return "";
        }
        // savedId is reused here: from this point it holds the stored ObneLor number, which is
        // compared with the user id read again from the profile.
        savedId = session.getObnelorNumber();
        if (savedId != null && savedId.equals(userProfile.getUserId())) {
            return savedId;
        }
        return "";
    }

    @Override
    public LiveData<SelleTorViewState> getState() {
        return state;

    }

    @Override
    public void getResult(Consumer<AccountInfo> consumer) {
        // Does nothing until a load has succeeded, so the consumer is never called with null.
        if (result != null) {
            consumer.accept(result);
        }
    }

    @Override
    public void loadData() {
        if (isRunning()) {
            LOG.info("Still running");
            return;
        }
        String userId = getSavedUserId();
        // Set before the fetch so that isRunning blocks overlapping calls until a callback
        // replaces the state.
        state.setValue(SelleTorViewState.createLoading());
        MsisdnSetter setter = new MsisdnSetter();
        setter.setMsisdn(userId);
        repository.fetch(setter, new Callback<AccountInfo>() {
            @Override
            public void onError(String errorMessage) {
                // result is left as it was, so getResult still returns data from an earlier
                // success after a failed reload.
                state.setValue(SelleTorViewState.createError(errorMessage));

            }

            @Override
            public void onSuccess(AccountInfo data) {
                result = data;
                state.setValue(SelleTorViewState.createSuccess(data));
            }
        });
    }
}
