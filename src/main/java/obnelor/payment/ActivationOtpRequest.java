/*
 * Write-only request holding an OTP token, MSISDN, IMEI and password, each set by its own setter
 * and left null if not set.
 */
package obnelor.payment;

public class ActivationOtpRequest {
    private String otpToken;
    private String msisdn;
    private String imei;
    private String password;

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Prints all four fields, the password included, each quoted, under the label Activation.
     */
    @Override
    public String toString() {
        return "Activation{" +
                "otpToken='" + otpToken + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", imei='" + imei + '\'' +
                ", password='" + password + '\'' +
                '}';
    }
}
