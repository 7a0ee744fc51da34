/*
 * Wraps a vehicle lookup result: a status flag, a VehicleInfo payload and a JsonValue of messages.
 */
package weldenix;

import app.model.JsonValue;

public class VehicleResponse {
    private VehicleInfo data;
    private JsonValue messages;
    private boolean status;

    public VehicleInfo getData() { return data; }

    public boolean isStatus() { return status; }
}
