/*
 * Write-only request with IMEI, MSISDN and password, each set through a setter with no checks.
 */
package obnelor.payment;

public class ActivationRequest {
    private String imei;
    private String msisdn;
    private String password;

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
