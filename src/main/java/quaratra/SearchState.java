/*
 * Immutable state for a search request that wraps SearchParams. It is built through the loading,
 * success or error factories, so no factory sets progress, params and an error message together.
 */
package quaratra;

public class SearchState {
    private final boolean progress;
    private final SearchParams data;
    private final String message;

    public SearchState(SearchParams data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static SearchState success(SearchParams data) {
        return new SearchState(data, false, null);
    }

    public static SearchState error(String message) {
        return new SearchState(null, false, message);
    }

    public static SearchState loading() {
        return new SearchState(null, true, null);
    }

    public SearchParams getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A params object counts as data even when its query and lists are all null.
     */
    public boolean hasData() {
        return this.data != null;
    }

    public boolean hasMessage() {
        return this.message != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
