/*
 * Carries one bookmark-related UI update: a fixed State plus whichever optional fields that state
 * uses. Static factories build each variant. snackMessage fills message, loading gives NONE with
 * progress true, and sendBookmark and sendUnbookmark carry the response. Any field a factory does
 * not set stays null or false, so a reader should check getState before it trusts the other
 * getters.
 */
package id.go.evrazo.smartcity.jaki.laporan.myreport.model;

import model.response.NewReportResponse;

import reportresponse.ErrorResponse;

public class LaporanSayaBookmarkLaporanViewState {

    public enum State {
        NONE, SEND_BOOKMARK, SEND_UNBOOKMARK, SNACK_MESSAGE,
        ERROR_MESSAGE
    }

    /**
     * Only state is final. The other fields are set by the factories straight after construction,
     * on the new instance before it is returned.
     */
    private final State state;
    private String message;
    private boolean progress;
    private NewReportResponse newBookmarkResponse;
    private ErrorResponse errorMeta;

    public LaporanSayaBookmarkLaporanViewState(State state) {
        this.state = state;
    }

    public NewReportResponse getNewBookmarkResponse() {
        return newBookmarkResponse;
    }

    public String getMessage() {
        return message;
    }

    public State getState() {
        return state;
    }

    public boolean isProgress() {
        return progress;
    }

    /**
     * Reads the same field as getNewBookmarkResponse, so the two getters always agree.
     */
    public NewReportResponse getBookmarkResponse() {
        return newBookmarkResponse;
    }

    public static LaporanSayaBookmarkLaporanViewState snackMessage(String message) {
        LaporanSayaBookmarkLaporanViewState data = new LaporanSayaBookmarkLaporanViewState(State.SNACK_MESSAGE);
        data.message = message;
        return data;
    }

    public static LaporanSayaBookmarkLaporanViewState loading() {
        // Loading has no State value of its own. It is NONE with progress true, so a consumer
        // needs isProgress, not getState, to tell loading apart.
        LaporanSayaBookmarkLaporanViewState data = new LaporanSayaBookmarkLaporanViewState(State.NONE);
        data.progress = true;
        return data;
    }

    public static LaporanSayaBookmarkLaporanViewState sendBookmark(NewReportResponse bookmark) {
        LaporanSayaBookmarkLaporanViewState data = new LaporanSayaBookmarkLaporanViewState(State.SEND_BOOKMARK);
        data.newBookmarkResponse = bookmark;
        return data;
    }
    public static LaporanSayaBookmarkLaporanViewState sendUnbookmark(NewReportResponse bookmark) {
        LaporanSayaBookmarkLaporanViewState data = new LaporanSayaBookmarkLaporanViewState(State.SEND_UNBOOKMARK);
        data.newBookmarkResponse = bookmark;
        return data;
    }
}
