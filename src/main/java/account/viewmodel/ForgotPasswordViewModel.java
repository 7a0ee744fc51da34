/*
 * Requests a one-time code for a password reset and runs a countdown before the user may ask
 * again. submitEmail publishes progress, then maps the repository callback to a view state. On the
 * countdown outcome it also starts an OtpCountdownTimer. The timer writes tick and finished values
 * into a second LiveData, exposed through getResetState. The timer field is shared by
 * startCountdown, cancelTimer and onCleared, so at most one countdown runs at a time.
 */
package account.viewmodel;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import auth2.AccountService;
import auth2.ForgotPasswordCallback;
import auth2.ProfileRepository;
import id.go.evrazo.smartcity.jaki.account.model.ForgotPasswordViewState;
import viewstate.ForgotPasswordResult;
import state.ResetState;

public class ForgotPasswordViewModel extends AndroidViewModel implements ForgotPasswordContract {

    private static final Logger LOG = LoggerFactory.getLogger(ForgotPasswordViewModel.class);

    private final ProfileRepository repository;
    private final MutableLiveData<ForgotPasswordViewState> state;

    private final MutableLiveData<ResetState> timerState;
    private OtpCountdownTimer timer;

    public ForgotPasswordViewModel(Application app) {
        this(app, new AccountService(app));
    }

    public ForgotPasswordViewModel(Application app, ProfileRepository repository) {
        super(app);
        this.repository = repository;
        this.state = new MutableLiveData<>();
        this.timerState = new MutableLiveData<>();
    }

    @Override
    public void submitEmail(String email) {
        if (isLoading()) {
            LOG.warn("Still loading");
            return;
        }
        state.setValue(ForgotPasswordViewState.createProgress());
        repository.requestOtp(email, new ForgotPasswordCallback() {
            @Override
            public void onTooManyAttempts(String msg) {
                // This state is built from the submitted email, not from the message text passed
                // to the callback.
                state.setValue(ForgotPasswordViewState.createTooManyAttempt(email));
            }

            @Override
            public void onCountdown(ForgotPasswordResult result) {
                state.setValue(ForgotPasswordViewState.createSuccess());
                // The success state is set before the countdown starts, so observers see success
                // before the first tick.
                startCountdown(result.getDelaySeconds());
            }

            @Override
            public void onError(String msg) {
                state.setValue(ForgotPasswordViewState.createMessage(msg));
            }
        });
    }

    private void startCountdown(int delaySeconds) {
        // Any earlier countdown is cancelled first; without this, two timers would write
        // interleaved ticks into timerState.
        cancelTimer();
        timer = new OtpCountdownTimer(delaySeconds);
        timer.start();
    }

    @Override
    public LiveData<ForgotPasswordViewState> getState() {
        return state;
    }

    @Override
    public LiveData<ResetState> getResetState() {
        return timerState;
    }

    @Override
    protected void onCleared() {
        // Cancelling here stops ticks from writing into LiveData after the ViewModel has been
        // cleared.
        cancelTimer();
        super.onCleared();
    }

    protected void cancelTimer() {
        if (timer != null)
            timer.cancel();
        timer = null;
    }

    private boolean isLoading() {
        ForgotPasswordViewState loginState = state.getValue();
        return loginState != null && loginState.isProgress();
    }

    class OtpCountdownTimer extends CountDownTimer {
        public OtpCountdownTimer(int seconds) {
            // The seconds value is multiplied as a long (for example, 60 becomes 60000 ms), and
            // the timer ticks every 500 ms.
            super(seconds * 1000L, 500L);
        }

        @Override
        public void onFinish() {
            timerState.setValue(ResetState.FINISHED);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            LOG.debug("Tick: {}", millisUntilFinished);
            // The remaining time is rounded up to whole seconds. For example, 4500 ms gives 5 and
            // 4000 ms gives 4, so the display reaches 0 only through onFinish.
            int n = (int) Math.ceil(millisUntilFinished / 1000.0);
            timerState.setValue(ResetState.createTick(n));
        }
    }
}
