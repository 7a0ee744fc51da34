/*
 * Immutable state of a news-list screen: the items, a progress flag and a message. The factories
 * build success with data, error with a message, and loading with only the flag set. hasData and
 * hasMessage check only for null, so an empty list still counts as data and an empty string as a
 * message.
 */
package app.model2;

import id.go.evrazo.smartcity.jaki.event.model.BeritaJakarta;

import java.util.List;

public class NewsListState {

    private final List<BeritaJakarta> data;
    private final boolean progress;
    private final String message;

    public NewsListState(List<BeritaJakarta> data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static NewsListState success(List<BeritaJakarta> data) {
        return new NewsListState(data, false, null);
    }

    public static NewsListState error(String message) {
        return new NewsListState(null, false, message);
    }

    public static NewsListState loading() {
        return new NewsListState(null, true, null);
    }

    public List<BeritaJakarta> getData() {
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
