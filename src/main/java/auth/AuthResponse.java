/*
 * Gson-bound reply whose message stays an untyped JsonElement, so callers decide how to read it.
 */
package auth;

import com.google.gson.JsonElement;

public class AuthResponse {
    private boolean success;
    private JsonElement message;

    public JsonElement getMessage() {
        return message;
    }
}
