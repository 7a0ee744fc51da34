/*
 * Immutable UI state for a payment code request, holding an optional code, a progress flag and an
 * optional message. The four factories build the idle, loading, error and success states, each
 * with at most one of code, progress or message set.
 */
package app.payment.state;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCode;

public class CodeResource {

    private final PaymentCode paymentCode;
    private final boolean progress;
    private final String message;

    public CodeResource(PaymentCode paymentCode, boolean progress, String message) {
        this.paymentCode = paymentCode;
        this.progress = progress;
        this.message = message;
    }

    /**
     * Idle state: no code, no progress and no message, so both has checks return false.
     */
    public static CodeResource empty() {
        return new CodeResource(null, false, null);
    }

    public static CodeResource loading() {
        return new CodeResource(null, true, null);
    }

    public static CodeResource error(String message) {
        return new CodeResource(null, false, message);
    }

    public static CodeResource success(PaymentCode paymentCode) {
        return new CodeResource(paymentCode, false, null);
    }

    public String getMessage() {
        return message;
    }

    public PaymentCode getPaymentCode() {
        return paymentCode;
    }

    /**
     * Callers can tell an error apart from other states with this check, since only error() sets a
     * message.
     */
    public boolean hasMessage() {
        return message != null;
    }

    public boolean hasPaymentCode() {
        return paymentCode != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
