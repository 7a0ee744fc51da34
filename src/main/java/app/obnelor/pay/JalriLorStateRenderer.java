/*
 * Maps one ExtractJalriLorViewState onto JalriLorView2. The progress flag updates loading on every
 * call first. Then the state selects the payment result, inquiry result, error or snack callback.
 * Errors and snacks both receive getMessage text, and unlisted states only update loading.
 */
package app.obnelor.pay;

import id.go.evrazo.smartcity.jaki.obnelor.model.ExtractJalriLorViewState;

public final class JalriLorStateRenderer {
    public static void renderJalriLorState(JalriLorView2 view, ExtractJalriLorViewState viewState) {
        view.showLoading(viewState.getProgress());

        switch (viewState.getState()){
            case REQUEST_SUCCESS:
                view.showPaymentResult(viewState.getExtractJalriLor());
                break;
            case ERROR_MESSAGE:
                view.showError(viewState.getMessage());
                break;
            case REQUEST_SUCCESS_INQUIRY:
                view.showInquiryResult(viewState.getInquiryJalriLor());
                break;
            case SNACK_MESSAGE:
                view.showSnack(viewState.getMessage());
                break;
        }
    }
}
