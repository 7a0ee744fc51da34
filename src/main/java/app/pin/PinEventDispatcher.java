/*
 * Translates view-model state objects into PinEventListener calls. Each check is independent, so
 * one state can trigger several callbacks in the order written.
 */
package app.pin;

import app.userpin.state.CheckPinState;
import app.userpin.state.OtpCountdownState;

public final class PinEventDispatcher {

    /**
     * A start event locks, counting events update the timer text, and a finish event unlocks; in
     * PinCheckFragment hideLockedState disables the keypad and showLockedState enables it.
     */
    public static void dispatchLockEvent(PinEventListener listener, OtpCountdownState event){
        if (event.isStart()) {
            listener.hideLockedState();
        }
        if (event.isCounting()){
            listener.updateCountdown(event.getCounter());
        }
        if (event.isFinish()){
            listener.showLockedState();
        }
    }

    public static void dispatchPinEvent(PinEventListener listener, CheckPinState state){
        // Loading is set for every state, so a state without progress turns the spinner off.
        listener.setLoading(state.isProgress());
        if (state.hasData()) {
            listener.onPinChecked(state.getCheckPin());
        }
        if (state.hasMaxAttempt()){
            listener.onMaxAttempt(state.getMaxAttempt());
        }
        if (state.hasMessage()){
            listener.showPinDialog(state.getMessage());
        }
    }
}
