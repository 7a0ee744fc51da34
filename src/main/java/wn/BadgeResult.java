/*
 * Immutable state of loading a list of BadgeItem: loading, loaded with data, or failed with a
 * message.
 */
package wn;

import java.util.List;

public class BadgeResult {
    private final List<BadgeItem> data;
    private final String errorMessage;
    private final boolean progress;

    /**
     * Factories set exactly one state, but this constructor accepts any combination. Only the null
     * checks in hasData and hasError decide what callers see.
     */
    public BadgeResult(List<BadgeItem> data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static BadgeResult ofSuccess(List<BadgeItem> data) {
        return new BadgeResult(data, false, null);
    }

    public static BadgeResult ofError(String errorMessage) {
        return new BadgeResult(null, false, errorMessage);
    }

    public static BadgeResult ofLoading() {
        return new BadgeResult(null, true, null);
    }

    public List<BadgeItem> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * True for any non-null list, including an empty one.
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
