/*
 * Immutable state of saving a ZenraRenUpdateProfile, where a saving flag plays the role of
 * progress; success holds the saved profile, error holds a message, loading holds neither.
 */
package app.profile.state;

import id.go.evrazo.smartcity.jaki.zenraren.model.ZenraRenUpdateProfile;

public final class ZenraRenUpdateState {
    private final ZenraRenUpdateProfile profile;
    private final boolean saving;
    private final String message;

    public ZenraRenUpdateState(ZenraRenUpdateProfile profile, boolean saving, String message) {
        this.profile = profile;
        this.saving = saving;
        this.message = message;
    }

    public static ZenraRenUpdateState success(ZenraRenUpdateProfile profile) {
        return new ZenraRenUpdateState(profile, false, null);
    }

    public static ZenraRenUpdateState error(String message) {
        return new ZenraRenUpdateState(null, false, message);
    }

    public static ZenraRenUpdateState loading() {
        return new ZenraRenUpdateState(null, true, null);
    }

    public String getMessage() {
        return message;
    }

    public ZenraRenUpdateProfile getProfile() {
        return profile;
    }

    /**
     * Both predicates test only for null, so a success built with a null profile reports no
     * profile and an error with a null message reports no message.
     */
    public boolean hasProfile() {
        return profile != null;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean getSaving() {
        return saving;
    }
}
