/*
 * Immutable outcome of a verification profile load holding a Profile, a VerifyIdProfile, a
 * progress flag and an error text; each factory sets one kind of state and leaves the rest null or
 * false.
 */
package app.profile.state;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

public final class VerifyProfileResult {
    private final VerifyIdProfile verifyIdProfile;
    private final Profile profile;
    private final boolean progress;
    private final String errorMessage;

    /**
     * Fields are assigned in a different order than the parameters, which has no effect; the
     * argument order is profile first, then verifyIdProfile.
     */
    public VerifyProfileResult(Profile profile, VerifyIdProfile verifyIdProfile, boolean progress, String errorMessage) {
        this.verifyIdProfile = verifyIdProfile;
        this.profile = profile;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static VerifyProfileResult success(Profile profile, VerifyIdProfile verifyIdProfile) {
        return new VerifyProfileResult(profile, verifyIdProfile, false, null);
    }

    public static VerifyProfileResult error(String e) {
        return new VerifyProfileResult(null, null, false, e);
    }

    /**
     * Progress is true here and false in the other two factories.
     */
    public static VerifyProfileResult loading() {
        return new VerifyProfileResult(null, null, true, null);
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
