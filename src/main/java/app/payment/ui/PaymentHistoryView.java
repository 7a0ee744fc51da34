package app.payment.ui;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistory;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistoryViewState;

import java.util.List;

/**
 * Implemented by PaymentHistoryFragment2. PaymentHistoryDispatcher calls showLoading, then
 * showHistory, then showMessage, all from one view state.
 */
public interface PaymentHistoryView {
    /**
     * Shows the history from the result of state change.
     */
    void showHistory(List<PaymentHistory> historyList, boolean hasNext);

    /**
     * Renders UI according to the overall state.
     */
    void showViewState(final PaymentHistoryViewState viewState);

    /**
     * Shows indicator the UI is still busy loading data.
     * @param isLoading indicates still retrieving response.
     */
    void showLoading(boolean isLoading);

    /**
     * Shows alerts containing a message.
     */
    void showMessage(String message);
}
