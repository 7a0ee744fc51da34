/*
 * Holds an error payload as a dynamic JsonValue next to a message string, both read-only through
 * getters.
 */
package id.go.evrazo.smartcity.jaki.common.model.rest;

import app.model.JsonValue;

public class ErrorResponse {
    private JsonValue error;
    private String message;

    public JsonValue getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
