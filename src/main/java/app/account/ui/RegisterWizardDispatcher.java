/*
 * Two static renderers: one maps a VerifyState onto an EmailInputView, the other maps a
 * SessionState onto a TermsOfServiceView.
 */
package app.account.ui;

import state.SessionState;
import state.VerifyState;

public final class RegisterWizardDispatcher {

    public static void render(final EmailInputView view, final VerifyState state) {
        view.showLoading(state.isProgress());
        if (state.hasCheckResult()) {
            view.onEmailChecked(state.isAvailable(), state.getEmail());
        }

        if (state.hasError()) {
            view.showError(state.getErrorMessage());
        }
    }

    public static void dispatch(TermsOfServiceView wizardView, SessionState state) {
        wizardView.setLoading(state.isProgress());

        if (state.hasMessage()) {
            wizardView.showMessage(state.getMessage());
        }

        // A finished state passes getError to showError whatever it holds, then closes the view.
        if (state.isFinished()) {
            wizardView.showError(state.getError());
            wizardView.close();
        }
    }
}
