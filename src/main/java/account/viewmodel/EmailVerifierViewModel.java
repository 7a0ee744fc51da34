/*
 * Sends a verification email through an ApiClient and reports the outcome as EmailVerifierState
 * LiveData. submitEmail sets a progress state and calls sendVerificationEmail. The callback then
 * maps each outcome to a different state: sent becomes success, too many attempts becomes a
 * validation error, and any other failure becomes an error.
 */
package account.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import auth2.ApiClient;
import auth2.SendEmailCallback;
import auth2.TokenRemoteRepository;
import state.OtpResponse;
import viewstate.EmailVerifierState;

public class EmailVerifierViewModel extends AndroidViewModel implements EmailVerifier {

    private final MutableLiveData<EmailVerifierState> state;

    private final ApiClient repository;

    public EmailVerifierViewModel(Application app) {
        this(app, new TokenRemoteRepository(app));
    }

    public EmailVerifierViewModel(Application app, ApiClient repository) {
        super(app);
        this.repository = repository;
        this.state = new MutableLiveData<>();
    }

    @Override
    public void submitEmail(String email) {
        // A call made while the previous request is still in progress is dropped without any
        // signal.
        if (isLoading()) return;
        state.setValue(EmailVerifierState.createProgress());
        repository.sendVerificationEmail(email, new SendEmailCallback() {
            @Override
            public void onSent(OtpResponse msg) {
                state.setValue(EmailVerifierState.createSuccess(msg));
            }

            @Override
            public void onTooManyAttempt(String err) {
                // A too-many-attempts reply is reported as a validation error carrying the
                // server's text, not as a general error.
                state.setValue(EmailVerifierState.createValidationError(err));
            }

            @Override
            public void onError(String msg) {
                state.setValue(EmailVerifierState.createError(msg));
            }
        });
    }

    @Override
    public LiveData<EmailVerifierState> getState() {
        return state;
    }

    private boolean isLoading() {
        // A null value means nothing has been submitted yet, and it counts as not loading.
        EmailVerifierState loginState = state.getValue();
        return loginState != null && loginState.isProgress();
    }
}
