/*
 * Turns one TokenValidateJalriLorViewState into ObneLorScanView calls: progress is applied first,
 * then at most one outcome callback chosen by the state kind.
 */
package app.obnelor.pay;

import id.go.evrazo.smartcity.jaki.obnelor.model.TokenValidateJalriLorViewState;

public final class ObneLorScanStateRenderer {
    public static void render(ObneLorScanView view, TokenValidateJalriLorViewState state) {
        view.setLoading(state.getProgress());
        // A kind with no case here only updates progress; a null kind throws NullPointerException
        // at the switch.
        switch (state.getState()) {

            case REQUEST_OTP_SUCCESS:
                view.onOtpRequested(state.getTokenCreateJalriLor());
                break;
            case REQUEST_SUCCESS:
                view.navigateToReceipt(state.getTokenValidateJalriLor());
                break;
            case SNACK_MESSAGE:
                view.showToast(state.getMessage());
                break;
            case ERROR_MESSAGE:
                view.showError(state.getErrorMeta());
                break;
        }
    }
}
