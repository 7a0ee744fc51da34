/*
 * Wraps one BillDetail with a JsonValue message and a status flag. The status reads false unless
 * it is set from outside.
 */
package api.response;

import app.model.JsonValue;

public class BillDetailResponse {

    private BillDetail data;
    private JsonValue message;
    private boolean status;

    public BillDetail getData() {
        return data;
    }

    public JsonValue getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

}
