/*
 * Turns one activation view state into calls on an ActivationView. Loading visibility is applied
 * for every state, then at most one content callback runs, chosen by the state's kind.
 */
package app.obnelor.pay;

import id.go.evrazo.smartcity.jaki.obnelor.model.ActivationValidateViewState;

public final class ActivationStateDispatcher {

    public static void dispatch(ActivationView view, ActivationValidateViewState state) {
        // Always handle loading state
        view.showLoading(state.getProgress());

        // Any other kind only updates loading; each handled case reads just the payload that
        // matches it.
        switch (state.getState()) {
            case REQUEST_ACTIVATION_SUCCESS:
                view.onActivationCodeSent(state.getActivation());
                break;

            case REQUEST_SUCCESS:
                view.onActivationValidated(state.getActivationValidate());
                break;

            case REQUEST_UPDATE_PHONE_SUCCESS:
                view.onProfileLoaded(state.getUserProfile());
                break;

            case SNACK_MESSAGE:
                view.showSnackMessage(state.getMessage());
                break;

            case ERROR_MESSAGE:
                view.showError(state.getErrorMeta());
                break;

            default:
                break;
        }
    }

}
