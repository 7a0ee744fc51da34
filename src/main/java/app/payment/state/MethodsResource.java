/*
 * Immutable UI state for a list of payment methods. The loading, error and success factories each
 * set at most one of data, progress or message, and the has methods test which field is non-null.
 */
package app.payment.state;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;

import java.util.List;

public class MethodsResource {

    private final List<PaymentMethod> data;
    private final boolean progress;
    private final String message;

    public MethodsResource(List<PaymentMethod> data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static MethodsResource loading() {
        return new MethodsResource(null, true, null);
    }

    public static MethodsResource error(String message) {
        return new MethodsResource(null, false, message);
    }

    public static MethodsResource success(List<PaymentMethod> data) {
        // A success built with an empty list still counts as having data, because hasData only
        // checks for null.
        return new MethodsResource(data, false, null);
    }

    public List<PaymentMethod> getData() {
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
