/*
 * Callbacks a PIN-check screen implements: two entry points that receive raw states, and the UI
 * actions PinEventDispatcher calls after inspecting those states.
 */
package app.pin;

import id.go.evrazo.smartcity.jaki.userpin.model.CheckPin;
import id.go.evrazo.smartcity.jaki.userpin.model.CheckPinMaxAttempt;

import app.userpin.state.CheckPinState;
import app.userpin.state.OtpCountdownState;

public interface PinEventListener {

    void onPinEvent(CheckPinState state);

    void onLockEvent(OtpCountdownState event);

    void setLoading(boolean visible);

    void showPinDialog(String message);

    void updateCountdown(long counter);

    void onMaxAttempt(CheckPinMaxAttempt data);

    void onPinChecked(CheckPin data);

    void showLockedState();

    void hideLockedState();
}
