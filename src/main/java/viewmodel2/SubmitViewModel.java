/*
 * Submits an AuthorizationRequest through ReportSubmitRepository and exposes the outcome as
 * TokenResult: loading first, then success or error. On success the returned token is turned into
 * a session and saved in TokenStorage. On failure the stored token is cleared, so a failed submit
 * also removes a token saved by an earlier one.
 */
package viewmodel2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.AuthorizationRequest;
import app.data.TokenResponse;
import app.data.TokenResult;
import app.profile.data.ReportSubmitRepository;
import app.profile.data.ReportSubmitRepositoryImpl;
import app.service.Callback;
import app.session2.TokenStorage;

public class SubmitViewModel extends AndroidViewModel {

    private ReportSubmitRepository repository;

    private MutableLiveData<TokenResult> resultState;
    private TokenStorage sessionStore;

    public SubmitViewModel(Application application) {
        this(application, new ReportSubmitRepositoryImpl(application));
    }

    public SubmitViewModel(Application application,
                           ReportSubmitRepository repository) {
        super(application);
        this.repository = repository;

        resultState = new MutableLiveData<>();
        sessionStore = new TokenStorage(application);
    }

    public LiveData<TokenResult> getResult() {
        return resultState;
    }

    public void submit(AuthorizationRequest request) {
        resultState.postValue(TokenResult.loading());
        repository.submitReport(request, new Callback<TokenResponse>() {
            @Override
            public void onSuccess(TokenResponse data) {
                // Saving before the success post means observers reacting to success already find
                // the token stored.
                sessionStore.saveToken(data.toSession());
                resultState.postValue(TokenResult.success(data));
            }

            @Override
            public void onError(String message) {
                // Cleared before the error post, so observers never see an error while an old
                // token remains.
                sessionStore.clearToken();
                resultState.postValue(TokenResult.error(message));
            }
        });
    }
}
