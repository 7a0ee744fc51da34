/*
 * Immutable snapshot of one step in creating a PIN, made only through the static factories since
 * the constructor is private. The factories cover asking for the PIN, asking for it again,
 * InputPinDone with the entered NewPin, progress, success with NewPinInfo, and an error message.
 * Each one sets at most one payload and leaves the others null, so callers branch on getStep
 * first.
 */
package app.userpin.state;

import id.go.evrazo.smartcity.jaki.userpin.model.CreatePinStep;
import id.go.evrazo.smartcity.jaki.userpin.model.NewPin;

public final class CreatePinState {

    private final CreatePinStep step;
    private final NewPin newPin;
    private final NewPinInfo newPinInfo;
    private final String message;

    private CreatePinState(CreatePinStep step, NewPin newPin, NewPinInfo newPinInfo, String message) {
        this.step = step;
        this.newPin = newPin;
        this.newPinInfo = newPinInfo;
        this.message = message;
    }

    public NewPin getNewPin() {
        return newPin;
    }

    public String getMessage() {
        return message;
    }


    public NewPinInfo getNewPinInfo() {
        return newPinInfo;
    }

    public CreatePinStep getStep() {
        return step;
    }

    /**
     * Derived from the step alone, so only progress() yields true.
     */
    public boolean isProgress() {
        return step == CreatePinStep.Progress;
    }

    public static CreatePinState success(NewPinInfo newPinInfo) {
        return new CreatePinState(CreatePinStep.CreatePinSuccess, null, newPinInfo, null);
    }

    public static CreatePinState inputPin() {
        return new CreatePinState(CreatePinStep.InputPin, null, null, null);
    }

    public static CreatePinState repeatInputPin() {
        return new CreatePinState(CreatePinStep.RepeatInputPin, null, null, null);
    }

    public static CreatePinState inputPinDone(NewPin newPin) {
        return new CreatePinState(CreatePinStep.InputPinDone, newPin, null, null);
    }

    public static CreatePinState error(String message) {
        return new CreatePinState(CreatePinStep.ErrorMessage, null, null, message);
    }

    public static CreatePinState progress() {
        return new CreatePinState(CreatePinStep.Progress, null, null, null);
    }
}
