/*
 * Immutable snapshot of a badge lookup, holding a shown flag, a progress flag or an error message.
 * The three factories each build one of three shapes, while the public constructor accepts any
 * combination.
 */
package state;

public class BadgeState {

    private final Boolean showBadge;

    private final boolean progress;

    private final String errorMessage;

    public BadgeState(Boolean showBadge, boolean progress, String errorMessage) {
        this.showBadge = showBadge;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static BadgeState withBadge(boolean show) {
        return new BadgeState(show, false, null);
    }

    public static BadgeState withError(String errorMessage) {
        return new BadgeState(null, false, errorMessage);
    }

    public static BadgeState withProgress() {
        return new BadgeState(null, true, null);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Reports whether a decision exists, not its value: withBadge(false) gives hasBadge() true and
     * getShowBadge() false.
     */
    public boolean hasBadge() {
        return showBadge != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean isProgress() {
        return progress;
    }

    /**
     * Null in the progress and error states, and unboxing that null throws NullPointerException.
     */
    public Boolean getShowBadge() {
        return showBadge;
    }
}
