/*
 * Write-only inquiry request with username, MSISDN, amount and QR string, all kept as Strings.
 */
package obnelor.payment;

public class InquiryJalriLorRequest {
    private String username;
    private String msisdn;
    private String amount;
    private String qrString;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setQrString(String qrString) {
        this.qrString = qrString;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Fields are joined with no separator between them, so username a and msisdn b print as
     * username='a'msisdn='b' and so on.
     */
    @Override
    public String toString() {
        return "InquiryJalriLorRequest{" +
                "username='" + username + '\'' +
                "msisdn='" + msisdn + '\'' +
                "amount='" + amount + '\'' +
                "qrString='" + qrString + '\'' +
                '}';
    }
}
