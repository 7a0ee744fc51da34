package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.util.List;

import model.response.ReportIdResponse;

/**
 * All fields are final, so each factory yields a fixed snapshot. To change state, build a new one.
 */
public class CommentListViewState {
    private final State state;
    private final boolean progress;
    private final String message;
    private final CommentPage data;
    private final ReportIdResponse newCommentResponse;

    public enum State {
        LOADING, DATA, REFRESH, MESSAGE, CRITICAL, ADD_COMMENT
    }

    /**
     * Shorthand for states with no page data and no comment response.
     */
    public CommentListViewState(State state, boolean progress, String message) {
        this(state, progress, message, null, null);
    }

    public CommentListViewState(State state, boolean progress, String message, CommentPage data, ReportIdResponse newCommentResponse) {
        this.state = state;
        this.progress = progress;
        this.message = message;
        this.data = data;
        this.newCommentResponse = newCommentResponse;
    }

    /**
     * Only this state carries a newCommentResponse, with progress false.
     */
    public static CommentListViewState addComment(ReportIdResponse response) {
        return new CommentListViewState(State.ADD_COMMENT, false, null, null, response);
    }

    public static CommentListViewState critical(String message) {
        return new CommentListViewState(State.CRITICAL, false, message);
    }

    /**
     * data is non-null only in DATA and REFRESH states.
     */
    public static CommentListViewState page(int total, List<Comment> list, boolean hasNext) {
        return new CommentListViewState(State.DATA, false, null,
                new CommentPage(total, list, hasNext), null);
    }

    public static CommentListViewState loading() {
        return new CommentListViewState(State.LOADING, true, null);
    }

    public static CommentListViewState message(String message) {
        return new CommentListViewState(State.MESSAGE, false, message);
    }

    /**
     * Unlike page, refresh keeps progress true while also carrying data. isProgress alone
     * therefore cannot tell it from LOADING.
     */
    public static CommentListViewState refresh(int total, List<Comment> list, boolean hasNext) {
        return new CommentListViewState(State.REFRESH, true, null,
                new CommentPage(total, list, hasNext), null);
    }

    public CommentPage getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public ReportIdResponse getNewCommentResponse() {
        return newCommentResponse;
    }

    public State getState() {
        return state;
    }

    public boolean isProgress() {
        return progress;
    }

    /**
     * list is kept by reference, not copied, so later changes to the caller's list show here.
     * total is passed separately and need not equal list.size().
     */
    public static class CommentPage {
        public final int total;
        public final List<Comment> list;
        public final boolean hasNext;

        public CommentPage(int total, List<Comment> list, boolean hasNext) {
            this.total = total;
            this.list = list;
            this.hasNext = hasNext;
        }
    }
}
