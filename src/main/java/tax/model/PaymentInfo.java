/*
 * Gson model for a payment code together with its creation and expiry dates. Each date is a nested
 * DateInfo object, not a string.
 */
package tax.model;

import com.google.gson.annotations.SerializedName;

public class PaymentInfo {

    @SerializedName("creation_date")
    private DateInfo creationDate;

    @SerializedName("expiry_date")
    private DateInfo expiryDate;

    @SerializedName("kodebayar")
    private String kodebayar;

    public DateInfo getCreationDate() {
        return creationDate;
    }

    public DateInfo getExpiryDate() {
        return expiryDate;
    }

    public String getKodebayar() {
        return kodebayar;
    }
}
