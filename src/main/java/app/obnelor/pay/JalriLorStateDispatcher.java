/*
 * Translates one view-model state into calls on a JalriLorView. The loading flag is applied first
 * for every state, then at most one of the success, snackbar or error callbacks runs, chosen by
 * state kind; any other kind only updates loading.
 */
package app.obnelor.pay;

import id.go.evrazo.smartcity.jaki.obnelor.model.InquiryJalriLorViewState;

public final class JalriLorStateDispatcher {

    public static void dispatchState(JalriLorView view, InquiryJalriLorViewState state) {
        view.showLoading(state.getProgress());
        switch (state.getState()) {
            case REQUEST_SUCCESS:
                view.onRequestSuccess(state.getInquiryJalriLor());
                break;
            case SNACK_MESSAGE:
                view.showSnackbar(state.getMessage());
                break;
            case ERROR_MESSAGE:
                view.showError(state.getMessage());
                break;
            default:
                break;
        }
    }
}
