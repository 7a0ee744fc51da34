/*
 * Summary reply whose data and message keep the JsonValue type, leaving their shape to callers.
 * getError reports the error flag, which is false when the key is absent.
 */
package tax;

import app.model.JsonValue;

public class SummaryResponse {
    private String status;
    private boolean error;
    private JsonValue message;
    private JsonValue data;
    private int recordsTotal;
    private int recordsFiltered;
    private int length;

    public JsonValue getData() {
        return data;
    }

    public JsonValue getMessage() {
        return message;
    }

    public boolean getError() {
        return error;
    }
}
