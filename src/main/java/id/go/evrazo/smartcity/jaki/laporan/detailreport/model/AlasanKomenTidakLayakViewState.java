package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.util.List;

import model.response.ReportRefResponse;

import reportresponse.ErrorResponse;

/**
 * View snapshot for the comment-reason screen. Each factory sets the state plus one payload field,
 * and every other field stays null or false.
 */
public class AlasanKomenTidakLayakViewState {
    private boolean progress;
    private String message;
    private List<AlasanKomenTidakLayak> data;
    private ErrorResponse errorMeta;
    private ReportRefResponse newLaporkanKomentarResponse;

    private final State state;

    public enum State {
        NONE,
        GET_ALASAN_KOMEN_TIDAK_LAYAK,
        SUCCESS_LAPORKAN_KOMENTAR,
        SNACK_MESSAGE,
        ERROR_MESSAGE,
    }

    /**
     * A state built directly has progress false and every payload null.
     */
    public AlasanKomenTidakLayakViewState(State state) {
        this.state = state;
        this.progress = false;
    }

    /**
     * This is the only factory that sets progress to true. It pairs that with State.NONE, so check
     * isLoading before acting on the state.
     */
    public static AlasanKomenTidakLayakViewState loading() {
        AlasanKomenTidakLayakViewState viewState = new AlasanKomenTidakLayakViewState(State.NONE);
        viewState.progress = true;
        return viewState;
    }

    /**
     * getReasons is set only in the GET_ALASAN_KOMEN_TIDAK_LAYAK state. The list is stored as passed,
     * not copied, and may itself be null.
     */
    public static AlasanKomenTidakLayakViewState success(List<AlasanKomenTidakLayak> list) {
        AlasanKomenTidakLayakViewState viewState = new AlasanKomenTidakLayakViewState(State.GET_ALASAN_KOMEN_TIDAK_LAYAK);
        viewState.data = list;
        return viewState;
    }

    public static AlasanKomenTidakLayakViewState error(String message) {
        AlasanKomenTidakLayakViewState viewState = new AlasanKomenTidakLayakViewState(State.SNACK_MESSAGE);
        viewState.message = message;
        return viewState;
    }

    /**
     * The response is readable only through getResult, and only in the
     * SUCCESS_LAPORKAN_KOMENTAR state.
     */
    public static AlasanKomenTidakLayakViewState reported(ReportRefResponse response) {
        AlasanKomenTidakLayakViewState viewState = new AlasanKomenTidakLayakViewState(State.SUCCESS_LAPORKAN_KOMENTAR);
        viewState.newLaporkanKomentarResponse = response;
        return viewState;
    }

    public List<AlasanKomenTidakLayak> getReasons() {
        return data;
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

    public ReportRefResponse getResult() {
        return newLaporkanKomentarResponse;
    }
}
