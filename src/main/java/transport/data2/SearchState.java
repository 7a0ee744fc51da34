/*
 * Immutable state for a search over SearchData: loading sets only progress, success only the data,
 * error only the message, and the has-methods test for null.
 */
package transport.data2;

public class SearchState {


    private final SearchData data;
    private final boolean progress;
    private final String message;

    public SearchState(SearchData data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    /**
     * A SearchData whose lists are null or empty still counts as data, since only the SearchData
     * reference itself is checked.
     */
    public static SearchState success(SearchData data) {
        return new SearchState(data, false, null);
    }


    public static SearchState error(String message) {
        return new SearchState(null, false, message);
    }

    public static SearchState loading() {
        return new SearchState(null, true, null);
    }

    public SearchData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean isProgress() {
        return progress;
    }


}
