// Stand-in for Play services' Google sign-in options (com.google.android.gms.auth.api.signin), which
// Robolectric lacks: it only keeps what the app asks the sign-in to request.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    /**
     * DEFAULT_SIGN_IN requests neither profile nor email in this stub, whereas in Play services it
     * already asks for the user's ID and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false, false);

    private final String serverClientId;
    private final boolean profile;
    private final boolean email;

    private GoogleSignInOptions(String serverClientId, boolean profile, boolean email) {
        this.serverClientId = serverClientId;
        this.profile = profile;
        this.email = email;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public boolean isProfileRequested() {
        return profile;
    }

    public boolean isEmailRequested() {
        return email;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean profile;
        private boolean email;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            profile = options.profile;
            email = options.email;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, profile, email);
        }
    }
}
