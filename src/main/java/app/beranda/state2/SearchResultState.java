/*
 * Holds one state of a search in final fields: a result, an error message, or a loading flag.
 * success, error and loading each fill in exactly one of these, so a screen can test hasResult,
 * hasMessage and isProgress in turn. The constructor allows other mixes.
 */
package app.beranda.state2;

import id.go.evrazo.smartcity.jaki.beranda.searchmenu.model.SearchResult;

public final class SearchResultState {
    private final SearchResult data;
    private final String message;
    private final boolean progress;

    public SearchResultState(SearchResult data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public boolean hasResult() {
        return data != null;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean isProgress() {
        return progress;
    }

    public SearchResult getResult() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Progress is false and message is null, so only hasResult can be true, and only when result
     * is non-null.
     */
    public static SearchResultState success(SearchResult result) {
        return new SearchResultState(result, false, null);
    }

    public static SearchResultState error(String message) {
        return new SearchResultState(null, false, message);
    }

    public static SearchResultState loading() {
        return new SearchResultState(null, true, null);
    }

}
