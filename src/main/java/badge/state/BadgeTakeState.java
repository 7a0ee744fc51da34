/*
 * Immutable state for taking a badge: it wraps the BadgeTakeResponse on success, a message on
 * error, or just the progress flag while loading.
 */
package badge.state;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeTakeResponse;

public final class BadgeTakeState {
    private final BadgeTakeResponse badgeTake;
    private final String errorMessage;
    private final boolean showProgress;

    public BadgeTakeState(BadgeTakeResponse badgeTake, boolean showProgress, String errorMessage) {
        this.badgeTake = badgeTake;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
    }

    /**
     * This factory never sets progress, so isShowProgress turns false as soon as a result arrives.
     */
    public static BadgeTakeState success(BadgeTakeResponse badgeTakeStatus) {
        return new BadgeTakeState(badgeTakeStatus,false, null);
    }

    /**
     * The payload is null here, so hasBadgeTake is false; error(null) also leaves hasErrorMessage
     * false.
     */
    public static BadgeTakeState error(String message) {
        return new BadgeTakeState(null, false, message);
    }

    public static BadgeTakeState loading() {
        return new BadgeTakeState(null, true, null);
    }

    public BadgeTakeResponse getBadgeTake() {
        return badgeTake;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Only a null check; the response's own content is not inspected.
     */
    public boolean hasBadgeTake() {
        return badgeTake != null;
    }

    public boolean hasErrorMessage() {
        return errorMessage != null;
    }
    public boolean isShowProgress() {
        return showProgress;
    }
}
