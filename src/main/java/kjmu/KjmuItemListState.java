/*
 * Immutable state for a KjmuItemList load, built by three factories: success with data, error with
 * a message, and loading with progress set and nothing else.
 */
package kjmu;

public class KjmuItemListState {
    private final KjmuItemList data;
    private final boolean progress;
    private final String errorMessage;

    public KjmuItemListState(KjmuItemList data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static KjmuItemListState success(KjmuItemList data) {
        return new KjmuItemListState(data, false, null);
    }

    public static KjmuItemListState error(String errorMessage) {
        return new KjmuItemListState(null, false, errorMessage);
    }

    public static KjmuItemListState loading() {
        return new KjmuItemListState(null, true, null);
    }

    public KjmuItemList getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasData() {
        return data != null;
    }

    /**
     * Any non-null message counts, so error(null) gives a state with no data, no error and no
     * loading.
     */
    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean isLoading() {
        return progress;
    }
}
