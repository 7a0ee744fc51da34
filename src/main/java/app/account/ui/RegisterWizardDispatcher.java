package app.account.ui;

import account.state.EmailInputViewState;

public final class RegisterWizardDispatcher {

    /**
     * The check result and the error are separate checks. One state can report availability and
     * also show an error.
     */
    public static void render(final EmailInputView view, final EmailInputViewState state) {
        view.showLoading(state.isProgress());
        if (state.hasCheckResult()) {
            view.onEmailChecked(state.isAvailable(), state.getEmail());
        }

        if (state.hasError()) {
            view.showError(state.getErrorMessage());
        }
    }
}
