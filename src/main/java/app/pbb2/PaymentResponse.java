/*
 * Wraps a payment reply in three parts: a status flag, the payment code with its dates in
 * PaymentCode2, and a message held as a JsonValue so it can take more than one JSON shape.
 */
package app.pbb2;

import app.model.JsonValue;

public class PaymentResponse {

    private boolean status;
    private PaymentCode2 data;
    private JsonValue message;

    public PaymentCode2 getData() {
        return data;
    }

    public JsonValue getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }
}
