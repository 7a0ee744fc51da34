/*
 * Declares a PIN-check screen's operations: submitting a PIN, observing attempt results, and
 * starting or cancelling a countdown that has its own observable state.
 */
package app.viewmodel5;

import androidx.lifecycle.LiveData;

import app.userpin.state.CheckPinState;
import app.userpin.state.OtpCountdownState;

public interface CheckPinContract {
    void startCountdown();

    LiveData<CheckPinState> getAttemptState();

    LiveData<OtpCountdownState> getCountdownState();

    void checkPin(String pin);

    void cancelCountdown();
}
