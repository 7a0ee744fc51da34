/*
 * Describes one step of loading, refreshing or posting comments. All fields are final, and each
 * static factory fixes a State together with the progress flag and the one payload that state
 * uses. Loaded and refreshed lists travel in a Page, a posted comment's response travels alone,
 * and errors carry only a message. Progress is true for both LOADING and REFRESH, so a refresh can
 * show its Page while still reporting isLoading.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.util.List;

import model.response.ReportIdResponse;

public class CommentListViewState {
    private final State state;
    private final boolean progress;
    private final String message;
    private final Page data;
    private final ReportIdResponse newCommentResponse;

    public enum State {
        LOADING, DATA, REFRESH, MESSAGE, CRITICAL, ADD_COMMENT
    }

    /**
     * Leaves the page and the response null, and the factories that carry only a message or
     * nothing use it.
     */
    public CommentListViewState(State state, boolean progress, String message) {
        this(state, progress, message, null, null);
    }

    public CommentListViewState(State state, boolean progress, String message, Page data, ReportIdResponse newCommentResponse) {
        this.state = state;
        this.progress = progress;
        this.message = message;
        this.data = data;
        this.newCommentResponse = newCommentResponse;
    }

    public static CommentListViewState commentPosted(ReportIdResponse response) {
        return new CommentListViewState(State.ADD_COMMENT, false, null, null, response);
    }

    /**
     * loadError uses CRITICAL and postError uses MESSAGE. Both fill only the message, so callers
     * tell them apart through getType.
     */
    public static CommentListViewState loadError(String message) {
        return new CommentListViewState(State.CRITICAL, false, message);
    }

    public static CommentListViewState loaded(int total, List<Comment> list, boolean hasNext) {
        return new CommentListViewState(State.DATA, false, null,
                new Page(total, list, hasNext), null);
    }

    public static CommentListViewState loading() {
        return new CommentListViewState(State.LOADING, true, null);
    }

    public static CommentListViewState postError(String message) {
        return new CommentListViewState(State.MESSAGE, false, message);
    }

    public static CommentListViewState refreshing(int total, List<Comment> list, boolean hasNext) {
        return new CommentListViewState(State.REFRESH, true, null,
                new Page(total, list, hasNext), null);
    }

    public Page getPage() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public ReportIdResponse getResponse() {
        return newCommentResponse;
    }

    public State getType() {
        return state;
    }

    public boolean isLoading() {
        return progress;
    }

    /**
     * Groups a total count, the list as passed (not copied) and a hasNext flag. Nothing here ties
     * total to list.size().
     */
    public static class Page {
        public final int total;
        public final List<Comment> list;
        public final boolean hasNext;

        public Page(int total, List<Comment> list, boolean hasNext) {
            this.total = total;
            this.list = list;
            this.hasNext = hasNext;
        }
    }
}
