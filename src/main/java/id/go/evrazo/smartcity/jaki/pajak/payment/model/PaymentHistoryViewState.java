/*
 * Immutable snapshot of the payment history screen, built only through four factories that fix
 * which fields are set. ofData holds a list and a hasNext flag, ofError holds only a message,
 * loading holds nothing, and loadingWithData keeps a list in the LOADING state with hasNext forced
 * to true. Callers read it through hasData, hasError and isLoading.
 */
package id.go.evrazo.smartcity.jaki.pajak.payment.model;

import java.util.List;

public class PaymentHistoryViewState {

    private final Boolean hasNext;
    private final String errorMessage;
    private final List<PaymentHistory> data;
    private final State state;

    private PaymentHistoryViewState(final State state, final List<PaymentHistory> data, final Boolean hasNext,
                                    final String errorMessage) {
        this.state = state;
        this.data = data;
        this.hasNext = hasNext;
        this.errorMessage = errorMessage;
    }

    public static PaymentHistoryViewState ofData(final List<PaymentHistory> data, final boolean hasNext) {
        return new PaymentHistoryViewState(State.DATA, data, hasNext, null);
    }

    public static PaymentHistoryViewState ofError(final String message) {
        return new PaymentHistoryViewState(State.ERROR, null, null, message);
    }

    public static PaymentHistoryViewState loading() {
        return new PaymentHistoryViewState(State.LOADING, null, null, null);
    }

    public static PaymentHistoryViewState loadingWithData(final List<PaymentHistory> data) {
        return new PaymentHistoryViewState(State.LOADING, data, true, null);
    }

    public List<PaymentHistory> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Null for loading() and ofError(), so check hasData() before unboxing it to a boolean.
     */
    public Boolean getHasNext() {
        return hasNext;
    }

    /**
     * An empty list still counts as data.
     */
    public boolean hasData() {
        return data != null;
    }

    /**
     * Tests the message, not the state, so ofError(null) is in the ERROR state yet reports
     * hasError() as false.
     */
    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean isLoading() {
        return state == State.LOADING;
    }

    public enum State {
        LOADING, DATA, ERROR
    }
}
