/*
 * Carries one step of a like request to the screen. loading sets progress under State.NONE,
 * success stores the ReportLinkResponse under SEND_LIKE and error stores a message under
 * SNACK_MESSAGE. Only the field that matches the State is filled, and the others stay null.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import model.response.ReportLinkResponse;

import reportresponse.ErrorResponse;

public class LikeLaporanViewState {
    private boolean progress;
    private ReportLinkResponse newLikeResponse;
    private ErrorResponse errorMeta;
    private String message;
    private final State state;


    public enum State {
        NONE, SEND_LIKE, SNACK_MESSAGE, ERROR_MESSAGE,
    }

    /**
     * Starts with progress false, and only loading sets it to true.
     */
    public LikeLaporanViewState(State state) {
        this.state = state;
        this.progress = false;
    }

    public static LikeLaporanViewState loading() {
        LikeLaporanViewState viewState = new LikeLaporanViewState(State.NONE);
        viewState.progress = true;
        return viewState;
    }

    public static LikeLaporanViewState success(ReportLinkResponse response) {
        LikeLaporanViewState viewState = new LikeLaporanViewState(State.SEND_LIKE);
        viewState.newLikeResponse = response;
        return viewState;
    }

    public static LikeLaporanViewState error(String message) {
        LikeLaporanViewState viewState = new LikeLaporanViewState(State.SNACK_MESSAGE);
        viewState.message = message;
        return viewState;
    }

    /**
     * Returns non-null only after success was called with a non-null response.
     */
    public ReportLinkResponse getResponse() {
        return newLikeResponse;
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

}
