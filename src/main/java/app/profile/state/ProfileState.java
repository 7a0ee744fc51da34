/*
 * Immutable UI state for a profile screen with the same three factories as the result types, plus
 * predicates over the nullable fields so the view need not test them itself.
 */
package app.profile.state;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

public final class ProfileState {
    private final Profile profile;
    private final VerifyIdProfile verifyIdProfile;
    private final boolean progress;
    private final String message;

    public ProfileState(Profile profile, VerifyIdProfile verifyIdProfile, boolean progress, String message) {
        this.profile = profile;
        this.verifyIdProfile = verifyIdProfile;
        this.progress = progress;
        this.message = message;
    }

    public static ProfileState success(Profile profile, VerifyIdProfile verifyIdProfile) {
        return new ProfileState(profile, verifyIdProfile, false, null);
    }

    public static ProfileState error(String message) {
        return new ProfileState(null, null, false, message);
    }

    public static ProfileState loading() {
        return new ProfileState(null, null, true, null);
    }

    public String getMessage() {
        return message;
    }

    public Profile getProfile() {
        return profile;
    }

    public VerifyIdProfile getVerifyIdProfile() {
        return verifyIdProfile;
    }

    /**
     * True only when both models are present; loading and error states are never complete, and
     * neither is a success built with a null model.
     */
    public boolean isComplete() {
        return profile != null && verifyIdProfile != null;
    }

    /**
     * Depends solely on the message, so error(null) yields a state that reports no error.
     */
    public boolean hasError() {
        return message != null;
    }

    public boolean getProgress() {
        return progress;
    }
}
