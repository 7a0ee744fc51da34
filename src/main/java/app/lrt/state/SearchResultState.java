/*
 * Wraps one station-search result as a loading, error or success state, each built through its own
 * factory; hasData and hasError only test whether data and message are non-null.
 */
package app.lrt.state;

import app.lrt.model.SearchStationResult;

/**
 * State of an LRT station search. Loading carries only the flag, an error only its message and a success only its data.
 */
public class SearchResultState {
    private final SearchStationResult data;
    private final boolean loading;
    private final String message;

    public SearchResultState(SearchStationResult data, boolean loading, String message) {
        this.data = data;
        this.loading = loading;
        this.message = message;
    }

    public static SearchResultState loading() {
        return new SearchResultState(null, true, null);
    }

    public static SearchResultState error(String message) {
        return new SearchResultState(null, false, message);
    }

    public static SearchResultState success(SearchStationResult data) {
        return new SearchResultState(data, false, null);
    }

    public SearchStationResult getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * A success built with null data still returns false here, and isLoading is false as well.
     */
    public boolean hasData() {
        return data != null;
    }

    /**
     * An error built with a null message returns false, so that state reads as neither loading nor
     * error.
     */
    public boolean hasError() {
        return message != null;
    }
}
