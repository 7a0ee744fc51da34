/*
 * Immutable snapshot of one step in the PIN change flow, built only through the static factories
 * because the constructor is private. Each factory sets the step and at most one payload. success
 * carries ChangePinInfo, inputPinDone carries the entered ChangePin, and error carries a message,
 * while the input and progress steps carry nothing. Readers should check getStep before using a
 * getter, since the other payloads are null.
 */
package app.userpin.state;

import id.go.evrazo.smartcity.jaki.userpin.model.ChangePin;
import id.go.evrazo.smartcity.jaki.userpin.model.ChangePinStep;

public final class ChangePinState {

    private final ChangePinStep step;
    private final ChangePinInfo changePinInfo;
    private final ChangePin changePin;
    private final String message;

    private ChangePinState(ChangePinStep step, ChangePinInfo changePinInfo, ChangePin changePin, String message) {
        this.step = step;
        this.changePinInfo = changePinInfo;
        this.changePin = changePin;
        this.message = message;
    }

    public ChangePin getChangePin() {
        return changePin;
    }

    public ChangePinInfo getChangePinInfo() {
        return changePinInfo;
    }

    public String getMessage() {
        return message;
    }

    public ChangePinStep getStep() {
        return step;
    }

    /**
     * True only for the Progress step; an error state reports false.
     */
    public boolean isProgress() {
        return step == ChangePinStep.Progress;
    }

    public static ChangePinState success(ChangePinInfo changePinInfo) {
        return new ChangePinState(ChangePinStep.ChangePinSuccess, changePinInfo, null, null);
    }

    public static ChangePinState inputNewPin() {
        return new ChangePinState(ChangePinStep.InputNewPin, null, null, null);
    }

    public static ChangePinState inputCurrentPin() {
        return new ChangePinState(ChangePinStep.InputCurrentPin, null, null, null);
    }

    public static ChangePinState inputPinDone(ChangePin changePin) {
        return new ChangePinState(ChangePinStep.InputPinDone, null, changePin, null);
    }

    public static ChangePinState error(String message) {
        return new ChangePinState(ChangePinStep.ErrorMessage, null, null, message);
    }

    public static ChangePinState progress() {
        return new ChangePinState(ChangePinStep.Progress, null, null, null);
    }
}
