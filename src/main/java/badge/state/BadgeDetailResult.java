/*
 * Immutable result of a BadgeDetail request: loading carries only the progress flag, success only
 * the detail, and error only the message.
 */
package badge.state;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeDetail;

public final class BadgeDetailResult {
    private final BadgeDetail badgeDetail;
    private final String errorMessage;
    private final boolean showProgress;

    public BadgeDetailResult(BadgeDetail badgeDetail, boolean showProgress, String errorMessage) {
        this.badgeDetail = badgeDetail;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
    }

    public static BadgeDetailResult success(BadgeDetail badgeDetailStatus) {
        return new BadgeDetailResult(badgeDetailStatus,false, null);
    }

    /**
     * error(null) has no detail, no message and no progress, so none of hasBadgeDetail,
     * hasErrorMessage or isShowProgress is true.
     */
    public static BadgeDetailResult error(String message) {
        return new BadgeDetailResult(null, false, message);
    }

    public static BadgeDetailResult loading() {
        return new BadgeDetailResult(null, true, null);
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
     * Tests only for null, so an empty message string still counts as an error.
     */
    public boolean hasErrorMessage() {
        return errorMessage != null;
    }
    public boolean isShowProgress() {
        return showProgress;
    }
}
