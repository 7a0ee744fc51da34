package auth;

import s9.c_2;

/**
 * Request body with a single token field. It stays null until setRefreshToken is called.
 */
public class RefreshTokenRequest {
    @c_2("refresh_token")
    private String refreshToken;

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
