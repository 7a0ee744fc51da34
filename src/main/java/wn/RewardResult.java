/*
 * Immutable state of loading a list of RewardItem: loading with no data, success with a list, or
 * error with a message.
 */
package wn;

import java.util.List;

public class RewardResult {

    private final List<RewardItem> data;
    private final String errorMessage;
    private final boolean progress;

    /**
     * Progress is independent of data and error, so a caller can build a loading result that also
     * carries data.
     */
    public RewardResult(List<RewardItem> data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static RewardResult ofSuccess(List<RewardItem> data) {
        return new RewardResult(data, false, null);
    }

    public static RewardResult ofError(String errorMessage) {
        return new RewardResult(null, false, errorMessage);
    }

    public static RewardResult ofLoading() {
        return new RewardResult(null, true, null);
    }

    public List<RewardItem> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Tests only for null, so ofSuccess(null) reports no data and an empty list counts as data.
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
