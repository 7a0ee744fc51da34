package app.pin.model;

import s9.c_2;

public class CountdownResponse {
    @c_2("countdown")
    private Integer countdown;

    @c_2("message")
    private String message;

    @c_2("reset")
    private Boolean reset;

    /**
     * Primitive, so it holds 0 when never set.
     */
    @c_2("statusCode")
    private int statusCode;

    // Error field untuk menangkap field "error" dari JSON
    @c_2("error")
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
        // A null, zero or negative count means no countdown. For example, 5 gives true and 0 gives
        // false.
        return countdown != null && countdown > 0;
    }
}
