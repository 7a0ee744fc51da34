/*
 * Turns one ChangePinState into calls on a ChangePinStateView. The loading flag is set first. Then
 * the state's step picks at most one step-specific view method, so a view can pass every new state
 * straight through here.
 */
package app.pin;

import app.userpin.state.ChangePinState;

public final class ChangePinStateDispatcher {
    public static void dispatchState(ChangePinStateView view, ChangePinState state) {
        // Set before the switch, so every state updates loading, even one whose step shows
        // nothing.
        view.setLoading(state.isProgress());

        switch (state.getStep()) {
            case InputCurrentPin:
                view.showCurrentPinInput();
                break;
            case InputNewPin:
                view.showNewPinInput();
                break;
            case InputPinDone:
                view.showPinDone(state.getChangePin());
                break;
            case ChangePinSuccess:
                view.showChangePinSuccess(state.getChangePinInfo());
                break;
            case ErrorMessage:
                view.showError(state.getMessage());
                break;
            // Any other step changes only the loading flag.
            default:
                break;
        }
    }
}
