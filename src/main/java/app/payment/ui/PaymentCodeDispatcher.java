/*
 * Routes one DetailResource to a PaymentCodeView. The loading flag is always applied first. Data
 * and a message follow, each only when present.
 */
package app.payment.ui;

import app.payment.state.DetailResource;

public final class PaymentCodeDispatcher {

    public static void dispatch(PaymentCodeView view, final DetailResource resource) {
        view.showLoading(resource.isProgress());
        if (resource.hasData()) {
            view.showPaymentCode(resource.getData());
        }
        if (resource.hasMessage()) {
            view.showMessage(resource.getMessage());
        }
    }
}
