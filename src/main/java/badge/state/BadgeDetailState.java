/*
 * Immutable state for showing a BadgeDetail, made by the loading, success or error factory; each
 * sets one of the three fields and leaves the others null or false.
 */
package badge.state;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeDetail;

public final class BadgeDetailState {
    private final BadgeDetail badgeDetail;
    private final String errorMessage;
    private final boolean showProgress;

    public BadgeDetailState(BadgeDetail badgeDetail, boolean showProgress, String errorMessage) {
        this.badgeDetail = badgeDetail;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
    }

    /**
     * The detail is stored as passed, and a null argument gives a state where all three checks are
     * false.
     */
    public static BadgeDetailState success(BadgeDetail badgeDetailStatus) {
        return new BadgeDetailState(badgeDetailStatus,false, null);
    }

    public static BadgeDetailState error(String message) {
        return new BadgeDetailState(null, false, message);
    }

    /**
     * Progress is the only flag set, so hasBadgeDetail and hasErrorMessage are both false while
     * loading.
     */
    public static BadgeDetailState loading() {
        return new BadgeDetailState(null, true, null);
    }

    public BadgeDetail getBadgeDetail() {
        return badgeDetail;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasBadgeDetail() {
        return badgeDetail != null;
    }

    public boolean hasErrorMessage() {
        return errorMessage != null;
    }
    public boolean isShowProgress() {
        return showProgress;
    }
}
