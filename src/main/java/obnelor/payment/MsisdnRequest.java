/*
 * Write-only request carrying a single MSISDN set through its setter.
 */
package obnelor.payment;

public class MsisdnRequest {
    private String msisdn;

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
