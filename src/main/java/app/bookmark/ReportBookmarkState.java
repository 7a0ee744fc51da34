/*
 * Immutable snapshot of a report bookmark load, mirroring the news bookmark state but holding a
 * report list instead of a page. The factories give four shapes: loading sets only the progress
 * flag, success holds the list, error holds a message, and idle holds nothing. A view reads
 * hasData, hasMessage, isProgress or isIdle to decide what to show.
 */
package app.bookmark;

import id.go.evrazo.smartcity.jaki.bookmark.model.ReportBookmarkList;

/**
 * Represents the state of report bookmark loading.
 */
public final class ReportBookmarkState {

    private final boolean progress;
    private final String message;
    private final ReportBookmarkList data;

    /**
     * Argument order is progress, data, message, which differs from the menu states in the goals
     * package (data first).
     */
    public ReportBookmarkState(boolean progress, ReportBookmarkList data, String message) {
        this.progress = progress;
        this.message = message;
        this.data = data;
    }

    public ReportBookmarkList getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static ReportBookmarkState success(ReportBookmarkList news) {
        return new ReportBookmarkState(false, news, null);
    }

    public static ReportBookmarkState error(String message) {
        return new ReportBookmarkState(false, null, message);
    }

    public static ReportBookmarkState loading() {
        return new ReportBookmarkState(true, null, null);
    }

    public static ReportBookmarkState idle() {
        return new ReportBookmarkState(false, null, null);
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
     * Evaluates to true for idle(), and also for success(null) or error(null), since only null
     * checks decide it.
     */
    public boolean isIdle() {
        return !progress && message == null && data == null;
    }
}
