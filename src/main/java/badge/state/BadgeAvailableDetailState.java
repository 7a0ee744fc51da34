/*
 * Immutable view state for loading a BadgeAvailableDetail, in one of three shapes: loading sets
 * only the progress flag, success sets only the detail, and error sets only the message. The view
 * checks hasBadgeAvailableDetail, hasErrorMessage and isShowProgress to pick what to show.
 */
package badge.state;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeAvailableDetail;

public final class BadgeAvailableDetailState {
    private final BadgeAvailableDetail badgeAvailableDetail;
    private final String errorMessage;
    private final boolean showProgress;

    /**
     * Parameters come in the order detail, progress, message, unlike the field order, and any mix
     * is accepted.
     */
    public BadgeAvailableDetailState(BadgeAvailableDetail badgeAvailableDetail, boolean showProgress, String errorMessage) {
        this.badgeAvailableDetail = badgeAvailableDetail;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
    }

    public static BadgeAvailableDetailState success(BadgeAvailableDetail badgeDetailStatus) {
        return new BadgeAvailableDetailState(badgeDetailStatus,false, null);
    }

    public static BadgeAvailableDetailState error(String message) {
        return new BadgeAvailableDetailState(null, false, message);
    }

    public static BadgeAvailableDetailState loading() {
        return new BadgeAvailableDetailState(null, true, null);
    }

    public BadgeAvailableDetail getBadgeAvailableDetail() {
        return badgeAvailableDetail;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Null check only, so success(null) reports no detail.
     */
    public boolean hasBadgeAvailableDetail() {
        return badgeAvailableDetail != null;
    }

    public boolean hasErrorMessage() {
        return errorMessage != null;
    }
    public boolean isShowProgress() {
        return showProgress;
    }
}
