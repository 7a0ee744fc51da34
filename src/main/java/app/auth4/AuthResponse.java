package app.auth4;

import java.util.Arrays;
import java.util.List;

/**
 * Token grant result. Keys come from the Gson naming policy applied to these field names, and
 * expiresIn reads 0 when absent.
 */
public class AuthResponse {

    /**
     * Matching is exact and case-sensitive, so "Bearer" is rejected, and a null type gives false.
     */
    private static final List<String> SUPPORTED_TOKEN_TYPES = Arrays.asList("bearer");

    private String tokenType;

    private String loginUsing;

    private String accessToken;

    private long expiresIn;

    private String refreshToken;

    /**
     * Is supported token types boolean.
     *
     * @param type the type
     * @return the boolean
     */
    public static boolean isSupportedTokenType(String type) {
        return SUPPORTED_TOKEN_TYPES.contains(type);
    }

    /**
     * Gets an access token.
     *
     * @return the access token
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Gets loginUsing.
     *
     * @return the loginUsing
     */
    public String getLoginUsing() {
        return loginUsing;
    }

    /**
     * Gets a refresh token.
     *
     * @return the refresh token
     */
    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Gets token type.
     *
     * @return the token type
     */
    public String getTokenType() {
        return tokenType;
    }

    @Override
    public String toString() {
        return "AuthResponse{" +
                "tokenType='" + tokenType + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", expiresIn=" + expiresIn +
                ", refreshToken='" + refreshToken + '\'' +
                ", loginUsing='" + loginUsing + '\'' +
                '}';
    }
}
