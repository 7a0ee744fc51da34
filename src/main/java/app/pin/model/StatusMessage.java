package app.pin.model;

import com.google.gson.annotations.SerializedName;

/**
 * Konteks: Response umum untuk operasi PIN
 */
public class StatusMessage {
    /**
     * Primitive int, so it holds 0 when never set. No accessors are defined.
     */
    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("message")
    private String message;
}
