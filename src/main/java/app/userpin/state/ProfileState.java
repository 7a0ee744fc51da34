/*
 * Immutable result of loading a Profile: success carries the profile, error carries a message, and
 * progress sets only the flag. hasProfile and hasMessage are null checks, so success(null) reports
 * neither a profile nor a message. The public constructor can combine values that the factories
 * keep apart.
 */
package app.userpin.state;

import id.go.evrazo.smartcity.jaki.account.model.Profile;

public final class ProfileState {

    private final Profile data;
    private final boolean progress;
    private final String message;

    public ProfileState(Profile data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public Profile getProfile() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasProfile() {
        return data != null;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean isProgress() {
        return progress;
    }

    public static ProfileState success(Profile profile) {
        return new ProfileState(profile, false, null);
    }

    public static ProfileState error(String message) {
        return new ProfileState(null, false, message);
    }

    public static ProfileState progress() {
        return new ProfileState(null, true, null);
    }
}
