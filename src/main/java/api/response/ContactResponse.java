/*
 * Wraps one ContactInfo with a JsonValue message and a status flag, which reads false unless set
 * from outside.
 */
package api.response;

import app.model.JsonValue;

public class ContactResponse {

    private ContactInfo data;
    private JsonValue message;
    private boolean status;

    public ContactInfo getData() {
        return data;
    }

    public JsonValue getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

}
