/*
 * Holds the current Token that the auth interceptors read and that TokenAuthenticator replaces or
 * clears.
 */
package network;

import app.model.Token;

public interface TokenStore {
    void saveToken(Token t);
    void clearToken();

    Token getToken();
}
