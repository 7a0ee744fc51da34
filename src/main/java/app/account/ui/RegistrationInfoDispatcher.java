/*
 * Passes a RegisterResult to a RegistrationInfoView, delivering the registration info and the
 * status message each when present.
 */
package app.account.ui;

import state.RegisterResult;

public final class RegistrationInfoDispatcher {

    public static void render(RegistrationInfoView view, RegisterResult result) {
        if (result.hasRegistrationInfo()) {
            view.showRegistrationInfo(result.getRegistrationInfo());
        }

        if (result.hasMessage()) {
            view.showStatusMessage(result.getMessage());
        }
    }
}
