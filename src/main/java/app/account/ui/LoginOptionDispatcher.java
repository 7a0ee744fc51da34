/*
 * Routes a LoginOptionViewState to a LoginOptionView: loading is set on every call, then at most
 * one handler runs, chosen by the state's kind and fed the matching payload.
 */
package app.account.ui;

import id.go.evrazo.smartcity.jaki.account.model.LoginOptionViewState;

public final class LoginOptionDispatcher {

    public static void render(LoginOptionView view, LoginOptionViewState state) {
        view.showLoading(state.isProgress());
        // A kind not listed here only updates loading; a null kind throws a NullPointerException
        // from the switch.
        switch (state.getState()) {
            case LOGIN_SUCCESS:
                view.showLoginSuccess(state.getUserId());
                break;
            case INCOMPLETE_REGISTRATION:
                view.showIncompleteRegistration(state.getIncompleteRegistration());
                break;
            case USER_DATA_REQUIRED:
                view.showUserDataRequired(state.getUserData());
                break;
            case ACTIVATION_REQUIRED:
                view.showActivationRequired(state.getActivationData());
                break;
            case ERROR_MESSAGE:
                view.showError(state.getMessage());
                break;
            case SNACK_MESSAGE:
                view.showSnackMessage(state.getMessage());
                break;
        }
    }
}
