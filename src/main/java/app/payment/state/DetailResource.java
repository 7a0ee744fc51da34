/*
 * Immutable UI state for loading a payment code detail. Its factories create loading, error and
 * success states, each with at most one of data, progress or message set, and the has methods
 * check which field is non-null.
 */
package app.payment.state;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCodeDetail;

public class DetailResource {

    private final PaymentCodeDetail data;
    private final boolean progress;
    private final String message;

    /**
     * The public constructor allows combinations the factories never produce, such as data
     * together with a message.
     */
    public DetailResource(PaymentCodeDetail data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static DetailResource loading() {
        return new DetailResource(null, true, null);
    }

    public static DetailResource error(String message) {
        return new DetailResource(null, false, message);
    }

    public static DetailResource success(PaymentCodeDetail data) {
        return new DetailResource(data, false, null);
    }

    public PaymentCodeDetail getData() {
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
