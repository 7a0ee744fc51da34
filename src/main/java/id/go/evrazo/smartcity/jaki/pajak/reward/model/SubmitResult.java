/*
 * Outcome of a receipt submission: one of three types plus an optional message. toString prints
 * both fields for logging.
 */
package id.go.evrazo.smartcity.jaki.pajak.reward.model;

import java.io.Serializable;

public class SubmitResult implements Serializable {
    private Type type;
    private String message;

    public String getMessage() {
        return message;
    }

    public Type getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public enum Type{
        /**
         * SUCCESS and FAILED are final outcomes, while REQUIRE_VERIFY marks a submission that
         * still needs verification.
         */
        SUCCESS,
        REQUIRE_VERIFY,
        FAILED;
    }

    @Override
    public String toString() {
        return "SubmitResult{" +
                "type=" + type +
                ", message='" + message + '\'' +
                '}';
    }
}
