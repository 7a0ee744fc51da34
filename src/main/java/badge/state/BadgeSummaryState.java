/*
 * Immutable loading, success or error state whose success payload is a BadgeSnapshot pairing badge
 * status and summary.
 */
package badge.state;

public final class BadgeSummaryState {
    private final BadgeSnapshot badgeSummaryStatus;
    private final String errorMessage;
    private final boolean showProgress;

    public BadgeSummaryState(BadgeSnapshot badgeSummaryStatus, boolean showProgress, String errorMessage) {
        this.badgeSummaryStatus = badgeSummaryStatus;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
    }

    /**
     * The snapshot is kept by reference, so later setter calls on it show through
     * getBadgeSummaryStatus.
     */
    public static BadgeSummaryState success(BadgeSnapshot badgeSummaryStatus) {
        return new BadgeSummaryState(badgeSummaryStatus,false, null);
    }

    public static BadgeSummaryState error(String message) {
        return new BadgeSummaryState(null, false, message);
    }

    /**
     * Only progress is true here; both the payload and the message are null.
     */
    public static BadgeSummaryState loading() {
        return new BadgeSummaryState(null, true, null);
    }

    public BadgeSnapshot getBadgeSummaryStatus() {
        return badgeSummaryStatus;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * True for any non-null snapshot, even one whose status and summary are both still null.
     */
    public boolean hasBadgeSummaryStatus() {
        return badgeSummaryStatus != null;
    }

    public boolean hasErrorMessage() {
        return errorMessage != null;
    }
    public boolean isShowProgress() {
        return showProgress;
    }
}
