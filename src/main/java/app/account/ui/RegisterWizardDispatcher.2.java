package app.account.ui;

import we.RegisterState;

public final class RegisterWizardDispatcher {
    /**
     * A finished state always shows its error and then closes, in that order; messages are shown
     * independently of finishing.
     */
    public static void dispatch(TermsOfServiceView wizardView, RegisterState state) {
        wizardView.setLoading(state.isProgress());

        if (state.hasMessage()) {
            wizardView.showMessage(state.getMessage());
        }

        if (state.isFinished()) {
            wizardView.showError(state.getError());
            wizardView.close();
        }
    }
}
