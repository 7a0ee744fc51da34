/*
 * Gson target for a countdown reply; only countdown and message have getters.
 */
package app.pin.model;

import com.google.gson.annotations.SerializedName;

public class CountdownResponse {
    @SerializedName("countdown")
    private Integer countdown;

    @SerializedName("message")
    private String message;

    @SerializedName("reset")
    private Boolean reset;

    @SerializedName("statusCode")
    private int statusCode;

    // Error field untuk menangkap field "error" dari JSON
    @SerializedName("error")
    private String error;

    public CountdownResponse() {
    }

    public Integer getCountdown() {
        return countdown;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Cek apakah countdown aktif
     */
    public boolean isCountingDown() {
        // countdown is a boxed Integer, so a missing JSON field leaves it null, and the null check
        // avoids unboxing it. Example: 0 or null gives false, while 30 gives true.
        return countdown != null && countdown > 0;
    }
}
