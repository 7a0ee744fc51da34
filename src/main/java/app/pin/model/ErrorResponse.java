package app.pin.model;

import com.google.gson.annotations.SerializedName;

/**
 * Konteks: Model untuk error response
 */
public class ErrorResponse {
    /**
     * Primitive int, so it holds 0 when never set. No accessors are defined.
     */
    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("message")
    private String message;
}
