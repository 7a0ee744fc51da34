/*
 * Immutable result of loading badge details, in one of three states built by the factories:
 * loading, success with a list, or error with a message.
 */
package wn;

import java.util.List;

public class BadgeDetailResult {
    private final List<BadgeDetail2> data;
    private final String errorMessage;
    private final boolean progress;

    /**
     * Direct construction can combine states. hasData and hasError only test their field for null,
     * so ofSuccess(null) reports no data and ofError(null) reports no error.
     */
    public BadgeDetailResult(List<BadgeDetail2> data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static BadgeDetailResult ofSuccess(List<BadgeDetail2> data) {
        return new BadgeDetailResult(data, false, null);
    }

    public static BadgeDetailResult ofError(String errorMessage) {
        return new BadgeDetailResult(null, false, errorMessage);
    }

    public static BadgeDetailResult ofLoading() {
        return new BadgeDetailResult(null, true, null);
    }

    public List<BadgeDetail2> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * An empty list still counts as data.
     */
    public boolean hasData() {
        return data != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
