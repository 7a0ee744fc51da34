/*
 * Reply carrying a single poin value and a message of type JsonValue.
 */
package tax;

import app.model.JsonValue;

public class PointsResponse {
    private boolean error;
    private JsonValue message;
    private int status;
    /**
     * Integer rather than int, so a missing poin stays null instead of 0.
     */
    private Integer poin;

    public JsonValue getMessage() {
        return message;
    }

    public Integer getPoin() {
        return poin;
    }
}
