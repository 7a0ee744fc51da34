/*
 * Maps a payment view state onto PinView calls: showLoading runs for every state, then one
 * callback runs for a success, snack or error kind.
 */
package app.obnelor.pay;

import id.go.evrazo.smartcity.jaki.obnelor.model.TokenCreateJalriLorViewState;

public final class PinStateDispatcher {

    public static void dispatch(PinView view, TokenCreateJalriLorViewState state) {
        view.showLoading(state.getProgress());
        // Other kinds only affect loading.
        switch (state.getState()) {
            case REQUEST_SUCCESS:
                view.showPaymentResult(state.getTokenCreateJalriLor());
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
