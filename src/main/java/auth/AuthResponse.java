package auth;

import com.google.gson.i_2;

/**
 * Response body for an auth call. Only the message has an accessor.
 */
public class AuthResponse {
    private boolean success;
    private i_2 message;

    public i_2 getMessage() {
        return message;
    }
}
