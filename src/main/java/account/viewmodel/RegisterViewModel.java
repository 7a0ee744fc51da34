/*
 * Drives a multi-step registration wizard. Every async operation (session fetch, email check, code
 * verification, registration, verification email) owns a MutableLiveData that moves from progress
 * to result or error. checkEmail, register and sendEmail ignore calls while their own state shows
 * progress. A successful verification email starts a ResendCountdown, which publishes the whole
 * seconds left until it finishes. Only one countdown exists at a time, and onCleared cancels it so
 * that it stops publishing once the view model is gone.
 */
package account.viewmodel;

import android.app.Application;
import android.os.CountDownTimer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import analytics.Analytics;
import analytics.AnalyticsFactory;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import auth2.ApiClient;
import auth2.SendEmailCallback;
import auth2.TokenRemoteRepository;
import id.go.evrazo.smartcity.jaki.account.model.RegisterEmailSentViewState;
import id.go.evrazo.smartcity.jaki.account.model.RegisterWizardStep;
import id.go.evrazo.smartcity.jaki.account.model.Registration;
import id.go.evrazo.smartcity.jaki.account.model.RegistrationInfo;
import app.service.Callback;
import state.CheckState;
import state.CountdownState;
import state.OtpResponse;
import state.RegisterResult;
import state.RegistrationForm;
import state.SessionState;
import state.VerifyState;

public class RegisterViewModel extends AndroidViewModel implements RegisterContract {

    private static final Logger log = LoggerFactory.getLogger(RegisterViewModel.class);

    private final ApiClient repository;
    /**
     * A single form instance, handed out by getRegistrationForm so that wizard steps can share the
     * input they collect.
     */
    private final RegistrationForm registrationForm;
    private final MutableLiveData<RegisterWizardStep> wizardStepState;
    private final MutableLiveData<CheckState> checkState;
    private final MutableLiveData<VerifyState> verifyState;
    private final MutableLiveData<SessionState> sessionState;
    private final MutableLiveData<RegisterResult> registerState;
    private final MutableLiveData<RegisterEmailSentViewState> emailSentState;
    private final MutableLiveData<CountdownState> countdownState;

    private final Analytics analytics;

    /**
     * Null when no countdown is running; startCountdown replaces it and cancelCountdown clears it.
     */
    private ResendCountdown timer;

    public RegisterViewModel(Application application) {
        this(application, new TokenRemoteRepository(application));
    }

    public RegisterViewModel(Application application, ApiClient repository) {
        super(application);
        this.repository = repository;
        this.registrationForm = new RegistrationForm();
        this.wizardStepState = new MutableLiveData<>();
        this.checkState = new MutableLiveData<>();
        // Check and verify states start at their initial values, so observers get a value at once.
        // The other states stay null until their first operation.
        this.checkState.setValue(CheckState.createInitial());
        this.verifyState = new MutableLiveData<>();
        this.verifyState.setValue(VerifyState.createInitial());
        this.sessionState = new MutableLiveData<>();
        this.registerState = new MutableLiveData<>();
        this.emailSentState = new MutableLiveData<>();
        this.countdownState = new MutableLiveData<>();

        this.analytics = AnalyticsFactory.create(application);
    }

    @Override
    public void setWizardStep(RegisterWizardStep wizardStep) {
        wizardStepState.setValue(wizardStep);
    }

    @Override
    public LiveData<RegisterWizardStep> getWizardStep() {
        return wizardStepState;
    }

    @Override
    public RegistrationForm getRegistrationForm() {
        return registrationForm;
    }

    @Override
    public LiveData<CheckState> getCheckState() {
        return checkState;
    }

    @Override
    public LiveData<VerifyState> getVerifyState() {
        return verifyState;
    }

    @Override
    public LiveData<SessionState> getSessionState() {
        // The session is fetched lazily, on the first call that finds no value. Later calls return
        // the same LiveData without fetching again.
        if (sessionState.getValue() == null) {
            loadSession();
        }
        return sessionState;
    }

    @Override
    public LiveData<RegisterResult> getRegisterState() {
        return registerState;
    }

    @Override
    public LiveData<RegisterEmailSentViewState> getEmailSentState() {
        return emailSentState;
    }

    @Override
    public LiveData<CountdownState> getCountdownState() {
        return countdownState;
    }

    private void loadSession() {
        // postValue is used here and in the callbacks so that updates can come from any thread;
        // LiveData delivers them on the main thread.
        sessionState.postValue(SessionState.createProgress());
        repository.fetchSession(new Callback<>() {
            @Override
            public void onError(String message) {
                sessionState.postValue(SessionState.createError(message));
            }

            @Override
            public void onSuccess(String response) {
                sessionState.postValue(SessionState.createSuccess(response));
            }
        });
    }

    @Override
    protected void onCleared() {
        cancelCountdown();
        super.onCleared();
        log.debug("onCleared()");
    }

    @Override
    public void resetCheck() {
        // postValue applies later, on the main thread; resetVerify uses setValue instead, which
        // LiveData only allows on the main thread.
        checkState.postValue(CheckState.createInitial());
    }

    @Override
    public void resetVerify() {
        verifyState.setValue(VerifyState.createInitial());
    }

    @Override
    public void checkEmail(String email) {
        // The guard reads getValue. Because postValue is applied asynchronously, a progress state
        // that has just been posted shows up only after it is dispatched.
        if (isCheckLoading()) {
            return;
        }
        checkState.postValue(CheckState.createProgress());
        repository.verifyUsername(email, new Callback<>() {
            @Override
            public void onError(String message) {
                checkState.postValue(CheckState.createError(message));
            }

            @Override
            public void onSuccess(Boolean response) {
                // The result carries the email that was checked, so observers can match the answer
                // to the input.
                checkState.postValue(CheckState.createResult(email, response));
            }
        });
    }

    @Override
    public void verifyCode(String code) {
        verifyState.postValue(VerifyState.createProgress());
        repository.verifyEmail(code, new Callback<>() {
            @Override
            public void onError(String message) {
                verifyState.postValue(VerifyState.createError(message));
            }

            @Override
            public void onSuccess(Boolean response) {
                verifyState.postValue(VerifyState.createResult(code, response));
            }
        });
    }

    @Override
    public void register(RegistrationForm registrationForm) {
        if (isRegisterLoading()) {
            return;
        }
        registerState.postValue(RegisterResult.createProgress());
        // The request is built from the form passed in as the argument, not from the shared
        // registrationForm field.
        Registration registration = new Registration();

        registration.setEmail(registrationForm.getEmail());
        registration.setFullname(registrationForm.getFullname());
        registration.setEmail(registrationForm.getEmail());
        registration.setUsername(registrationForm.getUsername());
        registration.setPassword(registrationForm.getPassword());
        repository.register(registration, new Callback<>() {
            @Override
            public void onError(String message) {
                registerState.postValue(RegisterResult.createError(message));
            }

            @Override
            public void onSuccess(RegistrationInfo response) {
                registerState.postValue(RegisterResult.createSuccess(response));

                // Sign-up is logged to analytics only after the server confirms the registration;
                // errors are not logged.
                analytics.logSignUp("jaki");
            }
        });
    }

    @Override
    public void startCountdown(int durationSec) {
        // Cancelling first ensures that a restart never leaves two timers posting to
        // countdownState.
        cancelCountdown();
        timer = new ResendCountdown(durationSec);
        timer.start();
    }

    public void cancelCountdown() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    @Override
    public void sendEmail(String email) {
        if (isEmailSentLoading()) {
            return;
        }

        emailSentState.postValue(RegisterEmailSentViewState.createProgress());

        // Exactly one of the three callbacks sets the final state: too many attempts and sent both
        // use createSent with different results, and errors use createError.
        repository.sendVerificationEmail(email, new SendEmailCallback() {
            @Override
            public void onTooManyAttempt(String message) {
                emailSentState.postValue(RegisterEmailSentViewState
                        .createSent(RegisterEmailSentViewState.SendResult.TOO_MANY_ATTEMPT));
            }

            @Override
            public void onSent(OtpResponse otpResponse) {
                emailSentState.postValue(RegisterEmailSentViewState
                        .createSent(RegisterEmailSentViewState.SendResult.SENT));
                // The resend delay is passed as seconds, because startCountdown takes seconds and
                // ResendCountdown converts them to milliseconds.
                startCountdown(otpResponse.getResendDelay());

            }

            @Override
            public void onError(String message) {
                emailSentState.postValue(RegisterEmailSentViewState.createError(message));
            }
        });
    }

    /**
     * Each is*Loading helper treats a null state as idle, so the first call is never blocked.
     */
    private boolean isCheckLoading() {
        CheckState currentState = checkState.getValue();
        return currentState != null && currentState.isProgress();
    }

    private boolean isRegisterLoading() {
        RegisterResult currentState = registerState.getValue();
        return currentState != null && currentState.isProgress();
    }

    private boolean isEmailSentLoading() {
        RegisterEmailSentViewState currentState = emailSentState.getValue();
        return currentState != null && currentState.isProgress();
    }

    /**
     * Android CountDownTimer that publishes the remaining time to countdownState in whole seconds
     * and then FINISHED.
     */
    class ResendCountdown extends CountDownTimer {

        public ResendCountdown(int duration) {
            // The 1000L makes the multiplication long, so large second counts cannot overflow int.
            // Ticks come every 500 ms, so the displayed second changes soon after each boundary.
            super(duration * 1000L, 500L);
        }

        @Override
        public void onTick(long l) {
            log.debug("Tick: {}", l);
            // Rounds up so the display never shows 0 before finishing. For example, 2400 ms gives
            // ceil(2.4) = 3, and 100 ms gives 1.
            final int remaining = (int) Math.ceil(l / 1000D);

            countdownState.postValue(CountdownState.createRemaining(remaining));
        }

        @Override
        public void onFinish() {
            // FINISHED is posted once, after the last tick.
            countdownState.postValue(CountdownState.FINISHED);
        }
    }
}
