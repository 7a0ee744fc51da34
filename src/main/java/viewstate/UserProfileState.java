/*
 * Immutable state with three factories, each filling at most one of progress, profile and message.
 * Observers read isProgress, hasProfile and hasDeleteAccountInfo to tell which one was used.
 */
package viewstate;

import id.go.evrazo.smartcity.jaki.account.model.Profile;

/**
 * Loading the signed-in user's profile: in progress, loaded, or failed; the failure message is
 * what the profile screen shows about deleting the account.
 */
public class UserProfileState {
    private final boolean progress;
    private final Profile profile;
    private final String message;

    private UserProfileState(boolean progress, Profile profile, String message) {
        this.progress = progress;
        this.profile = profile;
        this.message = message;
    }

    public static UserProfileState createProgress() {
        return new UserProfileState(true, null, null);
    }

    public static UserProfileState createSuccess(Profile profile) {
        return new UserProfileState(false, profile, null);
    }

    public static UserProfileState createError(String message) {
        return new UserProfileState(false, null, message);
    }

    public boolean isProgress() {
        return progress;
    }

    /**
     * False for createSuccess(null) as well as for the progress and error states.
     */
    public boolean hasProfile() {
        return profile != null;
    }

    public Profile getProfile() {
        return profile;
    }

    /**
     * Reads the same message field that createError sets; it is non-null only after createError
     * with a non-null message.
     */
    public boolean hasDeleteAccountInfo() {
        return message != null;
    }

    public String getDeleteAccountInfo() {
        return message;
    }
}
