package app.pin.model;

import s9.c_2;

/**
 * Konteks: Response umum untuk operasi PIN
 */
public class StatusMessage {
    /**
     * Primitive int, so it holds 0 when never set. No accessors are defined.
     */
    @c_2("statusCode")
    private int statusCode;

    @c_2("message")
    private String message;
}
