/*
 * Contract for getting a new Token from an expired one, failing with RefreshTokenException.
 */
package network;

import app.model.Token;
import id.go.evrazo.smartcity.jaki.common.service.RefreshTokenException;

/**
 * Refresh an expire token.
 */
public interface TokenRefresher {

    Token refreshToken(Token expiredToken) throws RefreshTokenException;

}
