package app.session;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import account.storage.AppPreferences;
import app.service.AuthCallback;
import app.verification3.VerifyIdRepository;
import app.verification3.VerifyIdRepositoryImpl;
import id.go.evrazo.smartcity.jaki.account.model.Profile;
import state.TokenState;

/**
 * Checks at start whether the stored session still holds. A logged-out user has nothing to check;
 * a logged-in one is asked for from the server, and a refused token ends the session.
 */
public class SessionViewModel extends AndroidViewModel {

    private final MutableLiveData<TokenState> state = new MutableLiveData<>();

    private final VerifyIdRepository repository;

    public SessionViewModel(@NonNull Application application) {
        super(application);
        this.repository = new VerifyIdRepositoryImpl(application);
    }

    public LiveData<TokenState> getState() {
        return state;
    }

    public void start() {
        TokenState current = state.getValue();
        // One check at a time, and none again once it has an answer.
        if (current != null) {
            return;
        }
        final AppPreferences session = AppPreferences.create(getApplication());
        if (!session.isLoggedIn()) {
            state.setValue(TokenState.withValidToken());
            return;
        }
        state.setValue(TokenState.withLoading());
        repository.fetchProfile(new AuthCallback<Profile>() {
            @Override
            public void onUnauthorized(String message) {
                session.clearSession();
                state.postValue(TokenState.withInvalidToken(message));
            }

            @Override
            public void onError(String error) {
                // Only the server's refusal ends the session; a failed request keeps it.
                state.postValue(TokenState.withValidToken());
            }

            @Override
            public void onSuccess(Profile result) {
                state.postValue(TokenState.withValidToken());
            }
        });
    }
}
