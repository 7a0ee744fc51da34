/*
 * Activation reply with code, message, timestamp and a nullable Boolean otp flag; only message and
 * otp are exposed.
 */
package obnelor.payment;

public class ActivationResponse {

    private String code;
    private String message;
    private String dateTime;
    private Boolean otp;


    public String getMessage() {
        return message;
    }

    public void setOtp(Boolean otp) {
        this.otp = otp;
    }

    public Boolean getOtp() {
        return otp;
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
