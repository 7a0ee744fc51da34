/*
 * Wraps one PaymentInfo with a JsonValue message and a status flag, with the same fields as
 * DetailResponse.
 */
package api.response;

import app.model.JsonValue;

import tax.model.PaymentInfo;

public class SummaryResponse {

    private PaymentInfo data;
    private JsonValue message;
    private boolean status;

    public PaymentInfo getData() {
        return data;
    }

    public JsonValue getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

}
