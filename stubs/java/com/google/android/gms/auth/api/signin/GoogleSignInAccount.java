// Stand-in for Play services' GoogleSignInAccount, which Robolectric lacks: the account that a
// sign-in result intent carries in its extras. Its server auth code, which the app sends to its
// server, is "google-code:" + the account's email; the server stand-in takes it for that identity.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInAccount {

    static final String EXTRA_EMAIL = "googleSignInAccount.email";
    static final String EXTRA_DISPLAY_NAME = "googleSignInAccount.displayName";
    static final String EXTRA_SERVER_AUTH_CODE = "googleSignInAccount.serverAuthCode";

    private final String email;
    private final String displayName;
    private final String serverAuthCode;

    public GoogleSignInAccount(String email, String displayName, String serverAuthCode) {
        this.email = email;
        this.displayName = displayName;
        this.serverAuthCode = serverAuthCode;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    /** Puts this account into a sign-in result intent, as the sign-in screen would answer. */
    public Intent toResultIntent() {
        return new Intent()
                .putExtra(EXTRA_EMAIL, email)
                .putExtra(EXTRA_DISPLAY_NAME, displayName)
                .putExtra(EXTRA_SERVER_AUTH_CODE, serverAuthCode);
    }

    static GoogleSignInAccount fromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_EMAIL)) {
            return null;
        }
        return new GoogleSignInAccount(data.getStringExtra(EXTRA_EMAIL),
                data.getStringExtra(EXTRA_DISPLAY_NAME), data.getStringExtra(EXTRA_SERVER_AUTH_CODE));
    }
}
