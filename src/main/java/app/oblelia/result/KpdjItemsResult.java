/*
 * Immutable result of loading a KpdjItemList, in one of three shapes built by the factories:
 * success with data, error with a message, or loading with progress set.
 */
package app.oblelia.result;

public class KpdjItemsResult {

    private final KpdjItemList data;
    private final boolean progress;
    private final String errorMessage;

    public KpdjItemsResult(KpdjItemList data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static KpdjItemsResult success(KpdjItemList data) {
        return new KpdjItemsResult(data, false, null);
    }

    public static KpdjItemsResult error(String errorMessage) {
        return new KpdjItemsResult(null, false, errorMessage);
    }

    public static KpdjItemsResult loading() {
        return new KpdjItemsResult(null, true, null);
    }

    public KpdjItemList getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * hasData and hasError only test for null, so success(null) reports no data, no error and no
     * progress.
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
