package app.auth4;

import com.google.gson.annotations.SerializedName;

/**
 * Body that sets a password on an account that has none yet (PUT my/credential), under the JSON
 * key password.
 */
public class CredentialUpdateRequest {

    @SerializedName("password")
    private final String password;

    public CredentialUpdateRequest(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
