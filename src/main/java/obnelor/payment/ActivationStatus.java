/*
 * Activation reply with code, message and timestamp, exposing only message; toString prints all
 * three quoted under the label Activation.
 */
package obnelor.payment;

public class ActivationStatus {
    private String code;
    private String message;
    private String dateTime;

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Activation{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", dateTime='" + dateTime + '\'' +
                '}';
    }
}
