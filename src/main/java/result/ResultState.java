/*
 * Immutable snapshot of a PaymentProfile request, made through the success, error and loading
 * factories.
 */
package result;

import app.payment.model.PaymentProfile;

public class ResultState {

    private final PaymentProfile data;
    private final boolean progress;
    private final String errorMessage;

    /**
     * hasData and hasError only test for null, so success(null) gives a state that shows neither
     * progress, data nor error.
     */
    public ResultState(PaymentProfile data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static ResultState success(PaymentProfile data) {
        return new ResultState(data, false, null);
    }

    public static ResultState error(String message) {
        return new ResultState(null, false, message);
    }

    /**
     * Carries no data and no message, so an observer shows progress alone.
     */
    public static ResultState loading() {
        return new ResultState(null, true, null);
    }

    public PaymentProfile getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
