/*
 * Splits a PaymentHistoryViewState into PaymentHistoryView calls. Loading is always set first.
 * History with its has-next flag, and then an error message, follow only when the state holds
 * them.
 */
package app.payment.ui;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistoryViewState;

public final class PaymentHistoryDispatcher {

    public static void dispatch(PaymentHistoryView view, PaymentHistoryViewState viewState) {

        view.showLoading(viewState.isLoading());

        if (viewState.hasData()) {
            view.showHistory(viewState.getData(), viewState.getHasNext());
        }

        if (viewState.hasError()) {
            view.showMessage(viewState.getErrorMessage());
        }
    }
}
