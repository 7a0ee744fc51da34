/*
 * Forwards the progress flag of a CodeResource every time, then shows the payment code and the
 * message independently, so both can fire.
 */
package app.pbb.ui;

import app.payment.state.CodeResource;

public final class PbbPaymentRenderer {

    public static void render(PbbPaymentView view, CodeResource state) {
        view.showLoading(state.isProgress());

        if (state.hasPaymentCode()) {
            view.showPaymentCode(state.getPaymentCode());
        }

        if (state.hasMessage()) {
            view.showError(state.getMessage());
        }
    }
}
