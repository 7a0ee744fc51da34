/*
 * Maps one verification state onto DigitalIdView calls, so each observed state updates the screen
 * through a single entry point.
 */
package app.digitalid.ui;

import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;

public final class VerifyStateDispatcher {

    public static void dispatch(DigitalIdView view, VerifyIdResource state) {
        // Called for every state, so a finished load turns the spinner off.
        view.setLoading(state.isProgress());
        if (state.hasData()) {
            view.showProfile(state.getData());
        }
        // Checked independently of data, so one state can both show a profile and show an error
        // message.
        if (state.hasError()) {
            view.showMessage(state.getErrorMessage());
        }
    }

}
