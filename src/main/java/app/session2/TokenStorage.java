/*
 * Stores auth tokens and a few settings in SharedPreferences. It keeps a separate file for each
 * logged-in user id and one shared file for anyone logged out. Every accessor calls getPreferences
 * again, so the file follows the login state at call time, and values saved under one user are not
 * visible after switching to another. Writes use apply, which updates the in-memory copy at once
 * and saves to disk in the background.
 */
package app.session2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.SharedPreferences;

import account.storage.AppPreferences;
import app.model.Token;
import network.TokenStore;

public class TokenStorage implements TokenStore {

    private final static Logger LOG = LoggerFactory.getLogger(TokenStorage.class);

    private final Context context;
    private final AppPreferences appPreferences;

    public TokenStorage(final Context context) {
        this.context = context;
        this.appPreferences = AppPreferences.create(this.context);
    }

    /**
     * Builds the file name from the user id plus a fixed suffix, so all logged-out callers resolve
     * to the same file.
     */
    private SharedPreferences getPreferences() {
        final String userId;
        if(appPreferences.isLoggedIn()) {
            userId = appPreferences.getUserProfile().getUserId();
        } else {
            // non exist user need get different preference
            userId = "f8511ff8-512d-47a7-976d-1d59ecee23ad";
        }
        final String preferenceName = userId + ".e7a14322d373";
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when nothing has been stored for the current user.
     */
    public String getPendingValue() {
        SharedPreferences prefs = getPreferences();
        return prefs.getString("191f2c2a-3dae-477c-bd81-37163029ae17", null);
    }

    public void setPendingValue(final String pendingValue) {
        SharedPreferences prefs = getPreferences();
        prefs.edit().putString("191f2c2a-3dae-477c-bd81-37163029ae17", pendingValue).apply();
    }

    public void clearPendingValue() {
        SharedPreferences prefs = getPreferences();
        prefs.edit().remove("191f2c2a-3dae-477c-bd81-37163029ae17").apply();
    }

    /**
     * Defaults to true until setShowHelp has stored a value.
     */
    public boolean shouldShowHelp() {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean("show_jakreward_help", true);
    }

    public void setShowHelp(final boolean showHelp) {
        SharedPreferences prefs = getPreferences();
        prefs.edit()
                .putBoolean("show_jakreward_help", showHelp)
                .apply();
    }

    @Override
    public Token getToken() {
        // When logged out, a Token with all three parts null is returned without reading
        // preferences.
        if(!appPreferences.isLoggedIn()) {
            LOG.debug("Not logged in");
            return new Token(null, null, null);
        }
        SharedPreferences prefs = getPreferences();
        // A logged-in user who has never saved a token gets empty strings here rather than nulls.
        String accessToken = prefs.getString("8e4d3ffb-c25b-4b77-ae8b-20025087a499", "");
        String refreshToken = prefs.getString("dce22d53-6447-4a8e-9f56-71d14bacb8c6", "");
        String tokenType = prefs.getString("92659b36-e350-467a-a079-e5d58d6a753c", "");

        return new Token(tokenType, accessToken, refreshToken);
    }

    @Override
    public void saveToken(final Token token) {
        // Writes go to the file of whichever user is current at the time of the call.
        SharedPreferences prefs = getPreferences();
        prefs.edit()
                .putString("8e4d3ffb-c25b-4b77-ae8b-20025087a499", token.getAccessToken())
                .putString("dce22d53-6447-4a8e-9f56-71d14bacb8c6", token.getRefreshToken())
                .putString("92659b36-e350-467a-a079-e5d58d6a753c", token.getTokenType())
                .apply();
    }

    @Override
    public void clearToken() {
        // Removes four entries in one edit: the three token parts and one more key.
        SharedPreferences prefs = getPreferences();
        prefs.edit()
                .remove("8e4d3ffb-c25b-4b77-ae8b-20025087a499")
                .remove("dce22d53-6447-4a8e-9f56-71d14bacb8c6")
                .remove("92659b36-e350-467a-a079-e5d58d6a753c")
                .remove("1776bba1-2471-4183-bb9b-43a4f227877b")
                .apply();
    }

    public boolean hasToken() {
        final SharedPreferences prefs = getPreferences();
        // Only the access token is checked, and a null or empty value counts as no token.
        final String token = prefs.getString("8e4d3ffb-c25b-4b77-ae8b-20025087a499", null);
        return token != null && token.length() > 0;
    }
}
