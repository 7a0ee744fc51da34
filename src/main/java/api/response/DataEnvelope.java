/*
 * A general reply wrapper whose data is left as an untyped JsonValue, beside a message and a
 * status flag.
 */
package api.response;

import app.model.JsonValue;

public class DataEnvelope {

    private JsonValue data;
    private JsonValue message;
    private boolean status;

    public JsonValue getData() {
        return data;
    }

    public JsonValue getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

}
