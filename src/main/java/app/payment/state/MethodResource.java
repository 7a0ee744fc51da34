/*
 * Immutable UI state for a single payment method. Only a success factory is provided; loading or
 * error states must be built through the public constructor.
 */
package app.payment.state;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;

public class MethodResource {

    private final PaymentMethod data;
    private final boolean progress;
    private final String message;

    public MethodResource(PaymentMethod data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    /**
     * Success sets data with progress false and no message.
     */
    public static MethodResource success(PaymentMethod data) {
        return new MethodResource(data, false, null);
    }

    public PaymentMethod getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
