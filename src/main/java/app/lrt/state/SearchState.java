package app.lrt.state;

import app.lrt.model.SearchResponse;

/**
 * State of a journey load for one departure. Loading carries only the flag, an error only its message and a success only its data.
 */
public class SearchState {
    private final SearchResponse data;
    private final boolean loading;
    private final String message;

    public SearchState(SearchResponse data, boolean loading, String message) {
        this.data = data;
        this.loading = loading;
        this.message = message;
    }

    public static SearchState loading() {
        return new SearchState(null, true, null);
    }

    public static SearchState error(String message) {
        return new SearchState(null, false, message);
    }

    public static SearchState success(SearchResponse data) {
        return new SearchState(data, false, null);
    }

    public SearchResponse getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasError() {
        return message != null;
    }
}
