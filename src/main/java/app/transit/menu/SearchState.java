/*
 * Immutable snapshot of a transit search, produced by one of three factories. Loading sets only
 * progress; success holds a result; error holds only a message. hasData and hasMessage test for
 * null, so the public constructor can also build mixed states.
 */
package app.transit.menu;

public class SearchState {
    private final TransitSearchResult data;
    private final boolean progress;
    private final String message;

    public SearchState(TransitSearchResult data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static SearchState success(TransitSearchResult result) {
        // A null result still yields a non-progress state whose hasData is false.
        return new SearchState(result, false, null);
    }

    public static SearchState error(String message) {
        return new SearchState(null, false, message);
    }

    public static SearchState loading() {
        return new SearchState(null, true, null);
    }

    public TransitSearchResult getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean hasData() {
        return this.data != null;
    }

    public boolean hasMessage() {
        return this.message != null;
    }

    public boolean isProgress() {
        return this.progress;
    }
}
