/*
 * Holds one MSISDN string, which can be written only through its setter.
 */
package account2;

public class MsisdnSetter {
    private String msisdn;

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
