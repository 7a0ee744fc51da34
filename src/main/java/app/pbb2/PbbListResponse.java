/*
 * Envelope for the payment list reply: a status flag and the list of PbbPaymentItem rows, with the
 * message held as a JsonValue.
 */
package app.pbb2;

import app.model.JsonValue;

import java.util.List;

public class PbbListResponse {

    private List<PbbPaymentItem> data;
    private boolean status;
    private JsonValue message;

    public List<PbbPaymentItem> getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }
}
