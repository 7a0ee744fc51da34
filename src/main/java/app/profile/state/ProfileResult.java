/*
 * Immutable snapshot of a profile load, built through three factories that each fill a different
 * subset of the four fields; callers tell the cases apart by null checks and the progress flag,
 * since this class offers no predicates.
 */
package app.profile.state;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

public final class ProfileResult {
    private final Profile profile;
    private final VerifyIdProfile verifyIdProfile;
    private final boolean progress;
    private final String errorMessage;

    public ProfileResult(Profile profile, VerifyIdProfile verifyIdProfile, boolean progress, String errorMessage) {
        this.progress = progress;
        this.errorMessage = errorMessage;
        this.profile = profile;
        this.verifyIdProfile = verifyIdProfile;
    }

    /**
     * Both models are stored as given; nothing here checks them for null.
     */
    public static ProfileResult success(Profile profile, VerifyIdProfile verifyIdProfile) {
        return new ProfileResult(profile, verifyIdProfile, false, null);
    }

    public static ProfileResult error(String e) {
        return new ProfileResult(null, null, false, e);
    }

    /**
     * The only factory that sets progress to true.
     */
    public static ProfileResult loading() {
        return new ProfileResult(null, null, true, null);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Profile getProfile() {
        return profile;
    }

    public VerifyIdProfile getVerifyIdProfile() {
        return verifyIdProfile;
    }

    public boolean getProgress() {
        return progress;
    }
}
