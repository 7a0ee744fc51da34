/*
 * Immutable screen state for a BadgeDetail, one of loading, success or error as built by the three
 * factories; the getters and has checks let the view branch on whichever part is set.
 */
package badge.state;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeDetail;

public final class BadgeDetailViewState {
    private final BadgeDetail badgeDetail;
    private final String errorMessage;
    private final boolean showProgress;

    /**
     * The public constructor accepts any combination, for example a detail together with an error
     * message, which the factories never produce.
     */
    public BadgeDetailViewState(BadgeDetail badgeDetail, boolean showProgress, String errorMessage) {
        this.badgeDetail = badgeDetail;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
    }

    public static BadgeDetailViewState success(BadgeDetail badgeDetailStatus) {
        return new BadgeDetailViewState(badgeDetailStatus,false, null);
    }

    public static BadgeDetailViewState error(String message) {
        return new BadgeDetailViewState(null, false, message);
    }

    public static BadgeDetailViewState loading() {
        return new BadgeDetailViewState(null, true, null);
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

    /**
     * A null check only; an empty message string counts as present.
     */
    public boolean hasErrorMessage() {
        return errorMessage != null;
    }
    public boolean isShowProgress() {
        return showProgress;
    }
}
