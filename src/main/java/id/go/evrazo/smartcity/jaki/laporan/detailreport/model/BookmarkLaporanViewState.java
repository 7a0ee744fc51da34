/*
 * Carries one step of a bookmark or unbookmark request to the screen, and the State is fixed at
 * construction. Each static factory builds an instance whose State tells which getter holds the
 * payload. forLoading sets only the progress flag, forAdded and forRemoved carry the server
 * response, and forError carries a message.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import model.response.NewReportResponse;

import reportresponse.ErrorResponse;

public class BookmarkLaporanViewState {
    private boolean progress;
    private NewReportResponse newBookmarkResponse;
    private ErrorResponse errorMeta;
    private String message;
    private final State state;


    public enum State {
        NONE, SEND_BOOKMARK, SEND_UNBOOKMARK, SNACK_MESSAGE, ERROR_MESSAGE,
    }

    /**
     * Leaves progress false and every payload null. Only the factories fill a payload, so an
     * instance built directly carries just its State.
     */
    public BookmarkLaporanViewState(State state) {
        this.state = state;
        this.progress = false;
    }

    /**
     * Returns State.NONE with progress true, which is the only combination in which isLoading
     * returns true.
     */
    public static BookmarkLaporanViewState forLoading() {
        BookmarkLaporanViewState viewState = new BookmarkLaporanViewState(State.NONE);
        viewState.progress = true;
        return viewState;
    }

    public static BookmarkLaporanViewState forAdded(NewReportResponse response) {
        BookmarkLaporanViewState viewState = new BookmarkLaporanViewState(State.SEND_BOOKMARK);
        viewState.newBookmarkResponse = response;
        return viewState;
    }

    /**
     * Stores the response in the same field as forAdded, so read getType to know which action
     * finished.
     */
    public static BookmarkLaporanViewState forRemoved(NewReportResponse response) {
        BookmarkLaporanViewState viewState = new BookmarkLaporanViewState(State.SEND_UNBOOKMARK);
        viewState.newBookmarkResponse = response;
        return viewState;
    }

    /**
     * getMessage is filled only here, and every other factory leaves it null.
     */
    public static BookmarkLaporanViewState forError(String message) {
        BookmarkLaporanViewState viewState = new BookmarkLaporanViewState(State.SNACK_MESSAGE);
        viewState.message = message;
        return viewState;
    }

    /**
     * Returns the same field as getUnbookmarkResponse, so the two getters always agree.
     */
    public NewReportResponse getBookmarkResponse() {
        return newBookmarkResponse;
    }


    public String getMessage() {
        return message;
    }

    public State getType() {
        return state;
    }

    public boolean isLoading() {
        return progress;
    }

    public NewReportResponse getUnbookmarkResponse() {
        return newBookmarkResponse;
    }

}
