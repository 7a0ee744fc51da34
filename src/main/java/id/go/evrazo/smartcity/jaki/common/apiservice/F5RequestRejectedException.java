/*
 * Carries a gateway rejection as an IOException, keeping the raw response text and the support id,
 * so it can be thrown from an OkHttp interceptor and caught along with other I/O failures.
 */
package id.go.evrazo.smartcity.jaki.common.apiservice;

import java.io.IOException;

public class F5RequestRejectedException extends IOException {
    /**
     * The raw body text of the rejected response.
     */
    private final String rejectionMessage;
    private final String supportId;

    public F5RequestRejectedException(String message, String rejectionMessage, String supportId, Throwable throwable) {
        super(message, throwable);
        this.rejectionMessage = rejectionMessage;
        this.supportId = supportId;
    }

    public F5RequestRejectedException(String message, String rejectionMessage, String supportId) {
        this(message, rejectionMessage, supportId, null);
    }

    public String getRejectionMessage() {
        return rejectionMessage;
    }

    public String getSupportId() {
        return supportId;
    }
}
