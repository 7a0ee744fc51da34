/*
 * Immutable snapshot of a news bookmark load. It carries a progress flag, an optional page and an
 * optional message. The static factories build the four combinations in use: loading sets only
 * progress, success carries a page, error carries a message, and idle sets nothing. Callers use
 * the has/is checks to pick which case to render.
 */
package app.bookmark;

/**
 * Represents the state of news bookmark loading.
 */
public final class NewsBookmarkState {

    private final boolean progress;
    private final String message;
    private final NewsBookmarkPage data;

    public NewsBookmarkState(boolean progress, NewsBookmarkPage data, String message) {
        this.progress = progress;
        this.message = message;
        this.data = data;
    }

    public NewsBookmarkPage getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A null page makes this state indistinguishable from idle(), because hasData and isIdle only
     * test for null.
     */
    public static NewsBookmarkState success(NewsBookmarkPage news) {
        return new NewsBookmarkState(false, news, null);
    }

    public static NewsBookmarkState error(String message) {
        return new NewsBookmarkState(false, null, message);
    }

    public static NewsBookmarkState loading() {
        return new NewsBookmarkState(true, null, null);
    }

    public static NewsBookmarkState idle() {
        return new NewsBookmarkState(false, null, null);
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

    /**
     * True only when no flag, message or data is set, which is exactly what idle() builds. A
     * success or error built with a null argument also reads as idle here.
     */
    public boolean isIdle() {
        return !progress && message == null && data == null;
    }
}
