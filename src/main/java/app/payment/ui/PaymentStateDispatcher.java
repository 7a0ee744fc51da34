package app.payment.ui;

import app.payment.state.MethodResource;

public final class PaymentStateDispatcher {

    /**
     * Dispatch the state to the view.
     *
     * @param view  the client view.
     * @param state the payment method state.
     */
    public static void dispatchState(final PaymentMethodView view, final MethodResource state) {
        // The loading flag is applied on every state. Data and message are checked separately, so
        // a single state can show both.
        view.setLoading(state.isProgress());
        if (state.hasData()) {
            view.showPaymentMethod(state.getData());
        }
        if (state.hasMessage()) {
            view.showError(state.getMessage());
        }
    }

}
