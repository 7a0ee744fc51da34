/*
 * Holds the QR payload, mapped from the JSON key "StringQR".
 */
package app.pbb2;

import com.google.gson.annotations.SerializedName;

public class QrisData {

    @SerializedName("StringQR")
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }
}
