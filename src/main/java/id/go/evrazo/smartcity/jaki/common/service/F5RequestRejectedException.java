/*
 * IOException that carries a rejection message and a support id along with the usual message and
 * cause, so code that handles I/O errors also catches it.
 */
package id.go.evrazo.smartcity.jaki.common.service;

import java.io.IOException;

public class F5RequestRejectedException extends IOException {

    private final String rejectionMessage;
    private final String supportId;

    public F5RequestRejectedException(String message, String rejectionMessage, String supportId, Throwable cause) {
        super(message, cause);
        this.rejectionMessage = rejectionMessage;
        this.supportId = supportId;
    }

    public String getSupportId() {
        return supportId;
    }

    /**
     * Convenience constructor that passes a null cause.
     */
    public F5RequestRejectedException(String string, String message, String id) {
        this(string, message, id, null);
    }
}
