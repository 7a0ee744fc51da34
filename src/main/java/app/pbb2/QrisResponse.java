/*
 * Envelope for the QRIS reply: a status flag, the QrisData payload and a JsonValue message.
 */
package app.pbb2;

import app.model.JsonValue;

public class QrisResponse {

    private boolean status;
    private QrisData data;
    private JsonValue message;

    public QrisData getData() {
        return data;
    }

    public JsonValue getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }
}
