/*
 * Carries one refresh token, which Gson writes under the JSON key refresh_token rather than under
 * the Java field name.
 */
package auth;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenRequest {
    @SerializedName("refresh_token")
    private String refreshToken;

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
