/*
 * Applies a MethodsResource to a PaymentMethodView2. Progress always goes to showLoading, while
 * methods and a message are passed on only when present.
 */
package app.payment.ui;

import app.payment.state.MethodsResource;

public final class PaymentMethodDispatcher {

    public static void dispatch(PaymentMethodView2 view, final MethodsResource resource) {
        view.showLoading(resource.isProgress());

        if (resource.hasData()) {
            view.showMethods(resource.getData());
        }
        if (resource.hasMessage()) {
            view.showMessage(resource.getMessage());
        }
    }
}
