/*
 * Maps one UpdatePhoneViewState onto ActivationView2 callbacks. The progress flag updates loading
 * on every call, before the switch. Then at most one callback runs for the state, and any state
 * not listed only updates loading.
 */
package app.obnelor.pay;

import id.go.evrazo.smartcity.jaki.obnelor.model.UpdatePhoneViewState;

public final class ActivationStateRenderer {
    public static void renderActivationState(ActivationView2 view, UpdatePhoneViewState viewState) {
        view.showLoading(viewState.isProgress());

        switch (viewState.getState()) {
            case ERROR_MESSAGE:
                view.showError(viewState.getErrorMeta());
                break;
            case SNACK_MESSAGE:
                view.showSnack(viewState.getMessage());
                break;
            case REQUEST_SUCCESS:
                view.showProfile(viewState.getUserProfile());
                break;
            case REQUEST_ACTIVATION_SUCCESS:
                view.showActivation(viewState.getActivation());
                break;
            case REQUEST_RIWAYAT_SUCCESS:
                view.showRiwayat(viewState.getListRiwayats());
                break;
        }
    }
}
