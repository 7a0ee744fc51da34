/*
 * Maps a CreatePinState to at most one ChangePinView call chosen by its step, after always
 * updating the loading indicator first.
 */
package app.pin;

import app.userpin.state.CreatePinState;

public final class PinStateDispatcher {

    public static void dispatchState(ChangePinView view, CreatePinState state){
        view.setLoading(state.isProgress());
        // Exactly one branch runs per state; any step not listed only changes the loading
        // indicator.
        switch (state.getStep()){
            case InputPin:
                view.showCurrentPinForm();
                break;
            case RepeatInputPin:
                view.showNewPinForm();
                break;
            case InputPinDone:
                view.onNewPinSaved(state.getNewPin());
                break;
            case CreatePinSuccess:
                view.showProfile(state.getNewPinInfo());
                break;
            case ErrorMessage:
                view.showError(state.getMessage());
                break;
            default:
                break;
        }
    }
}
