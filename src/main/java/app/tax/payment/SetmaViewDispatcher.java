package app.tax.payment;

import app.payment.state.CodeResource;

/**
 * Maps one CodeResource onto a SetmaPaymentView. The loading flag is always applied, then the code
 * and the message each when present. A single state can trigger both.
 */
public final class SetmaViewDispatcher {

    public static void dispatch(SetmaPaymentView viewState, CodeResource paymentCodeState) {
        viewState.setLoading(paymentCodeState.isProgress());
        if (paymentCodeState.hasPaymentCode()) {
            viewState.showPaymentCode(paymentCodeState.getPaymentCode());
        }
        if (paymentCodeState.hasMessage()) {
            viewState.showError(paymentCodeState.getMessage());
        }
    }
}
