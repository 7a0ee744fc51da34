/*
 * Gson envelope for a single TaxBill. Its fields have no @SerializedName, so the JSON keys must be
 * exactly "data", "status" and "message".
 */
package tax.model;

import app.model.JsonValue;

public class BillingResponse {

    private TaxBill data;
    private boolean status;
    private JsonValue message;

    public TaxBill getData() {
        return data;
    }

    public JsonValue getMessage() {
        return message;
    }

    public boolean getStatus() {
        return status;
    }

}
