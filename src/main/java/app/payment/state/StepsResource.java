/*
 * Immutable UI state for a list of payment method steps. The constructor is private, so only the
 * three factories can create instances, and each sets at most one of data, progress or error
 * message.
 */
package app.payment.state;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodStep;

import java.util.List;

public class StepsResource {

    private final List<PaymentMethodStep> data;
    private final boolean progress;
    private final String errorMessage;

    private StepsResource(List<PaymentMethodStep> data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static StepsResource success(List<PaymentMethodStep> steps) {
        return new StepsResource(steps, false, null);
    }

    public static StepsResource error(String errorMessage) {
        return new StepsResource(null, false, errorMessage);
    }

    /**
     * Loading sets progress to true with no data and no error message.
     */
    public static StepsResource loading() {
        return new StepsResource(null, true, null);
    }

    public List<PaymentMethodStep> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * An empty list still counts as data; only a null list makes this return false.
     */
    public boolean hasData() {
        return data != null;
    }

    public boolean hasErrorMessage() {
        return errorMessage != null;
    }
}
