/*
 * Write-only request carrying one QR string; toString prints it under the label
 * ExtractJalriLorRequest.
 */
package obnelor.payment;

public class JalriLorRequest {
    private String qrString;

    public void setQrString(String qrString) {
        this.qrString = qrString;
    }

    @Override
    public String toString() {
        return "ExtractJalriLorRequest{" +
                "qrString='" + qrString + '\'' +
                '}';
    }
}
