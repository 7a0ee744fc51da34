/*
 * Immutable state for one news item, built the same way as the list state: success carries the
 * item, error carries a message, and loading sets only the progress flag. hasData and hasMessage
 * test for null, so a state built through the factories holds at most one of the two.
 */
package app.model2;

import id.go.evrazo.smartcity.jaki.event.model.BeritaJakarta;

public class NewsState {

    private final BeritaJakarta data;
    private final boolean progress;
    private final String message;

    public NewsState(BeritaJakarta data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static NewsState success(BeritaJakarta data) {
        return new NewsState(data, false, null);
    }

    public static NewsState error(String message) {
        return new NewsState(null, false, message);
    }

    public static NewsState loading() {
        return new NewsState(null, true, null);
    }

    public BeritaJakarta getData() {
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
