/*
 * Immutable holder for one profile screen state: a profile, a progress flag and a message. The
 * three factories build the loading, success and error cases, each setting only one of the three.
 * hasData and hasMessage test for null to tell which case a state holds.
 */
package app.account;

import id.go.evrazo.smartcity.jaki.account.model.Profile;

public class ProfileState {
    private final Profile data;
    private final boolean progress;
    private final String message;

    /**
     * The public constructor accepts any combination, so a caller can build a state with both data
     * and a message; the factories below keep them apart.
     */
    public ProfileState(Profile data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static ProfileState success(Profile profile) {
        return new ProfileState(profile, false, null);
    }

    public static ProfileState error(String message) {
        return new ProfileState(null, false, message);
    }

    public static ProfileState loading() {
        return new ProfileState(null, true, null);
    }

    public Profile getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasData() {
        return this.data != null;
    }

    public boolean hasMessage() {
        return this.message != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
