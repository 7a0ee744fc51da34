/*
 * Checks a PIN through the PinService and runs a countdown whose end time is read from
 * AppPreferences. Results go to two separate LiveData streams. attemptState carries progress,
 * success, max-attempt and error outcomes, and countdownState carries started, tick and finished
 * events. Starting a countdown cancels any previous timer, and onCleared cancels the current one
 * so no ticks follow the model's end.
 */
package app.viewmodel5;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.userpin.model.CheckPin;
import id.go.evrazo.smartcity.jaki.userpin.model.CheckPinMaxAttempt;
import account.storage.AppPreferences;
import app.userpin.state.CheckPinState;
import app.userpin.state.OtpCountdownState;
import app.userpin.PinCallback;
import app.userpin.PinRepository;
import app.userpin.PinService;

import java.util.Calendar;

public class CheckPinViewModel extends AndroidViewModel implements CheckPinContract {

    private final PinService repository;

    private final MutableLiveData<CheckPinState> attemptState;

    private final MutableLiveData<OtpCountdownState> countdownState;

    private final AppPreferences preferences;

    private CountDownTimer countDownTimer;

    /**
     * Spacing between countdown ticks, one second.
     */
    private final long tickIntervalMillis = 1000L;

    public CheckPinViewModel(@NonNull Application application) {
        this(application, new PinRepository(application));
    }

    public CheckPinViewModel(@NonNull Application application, PinService service) {
        super(application);

        this.repository = service;
        this.attemptState = new MutableLiveData<>();
        this.countdownState = new MutableLiveData<>();
        this.preferences = new AppPreferences(application);
    }

    @Override
    public void startCountdown() {
        final long now = Calendar.getInstance().getTimeInMillis();
        // The stored value is an end time on the same millisecond clock, so the difference is what
        // is left. For example, an end 45000 ms after now gives remainingTime 45000 and a timer
        // that ticks about once per second with the milliseconds left.
        final long remainingTime = preferences.getCheckPinCountdownEnd() - now;

        if (remainingTime > 0) {
            // Stops any earlier timer so two timers never post to countdownState at the same time.
            cancelCountdown();

            countDownTimer = new CountDownTimer(remainingTime, tickIntervalMillis) {
                @Override
                public void onFinish() {
                    countdownState.postValue(OtpCountdownState.finished());
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    countdownState.postValue(OtpCountdownState.tick(millisUntilFinished));
                }
            };

            countdownState.postValue(OtpCountdownState.started());

            countDownTimer.start();
        } else {
            // An end time at or before now reports finished immediately, and no timer is created.
            countdownState.postValue(OtpCountdownState.finished());
        }
    }

    @Override
    public LiveData<CheckPinState> getAttemptState() {
        return attemptState;
    }

    @Override
    public LiveData<OtpCountdownState> getCountdownState() {
        return countdownState;
    }

    @Override
    public void checkPin(String pin) {
        final CheckPinState state = attemptState.getValue();
        if (state != null &&
                state.isProgress()) {
            return;
        }
        // setValue marks progress synchronously so overlapping calls are rejected by the guard;
        // the repository decides which of the three callbacks fires, and each posts its result.
        attemptState.setValue(CheckPinState.progress());

        repository.checkPin(pin, new PinCallback() {
            @Override
            public void onPinChecked(CheckPin cp) {
                attemptState.postValue(CheckPinState.success(cp));
            }

            @Override
            public void onMaxAttemptReached(CheckPinMaxAttempt ma) {
                attemptState.postValue(CheckPinState.maxAttemptReached(ma));
            }

            @Override
            public void onError(String error) {
                attemptState.postValue(CheckPinState.error(error));
            }
        });
    }

    @Override
    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onCleared() {
        // Stops the timer before the model is discarded so its callbacks no longer post.
        cancelCountdown();
        super.onCleared();
    }
}
