package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.util.List;

import model.response.ReportStatusResponse;

import reportresponse.ErrorResponse;

/**
 * View snapshot for the report-reason screen. Each factory sets the state plus one payload field,
 * and every other field stays null or false.
 */
public class AlasanLaporanTidakLayakViewState {
    private boolean progress;
    private String message;
    private List<AlasanLaporanTidakLayak> data;
    private ErrorResponse errorMeta;
    private ReportStatusResponse newLaporkanLaporanResponse;

    private final State state;

    public enum State {
        NONE,
        GET_ALASAN_LAPORAN_TIDAK_LAYAK,
        SUCCESS_LAPORKAN_LAPORAN,
        SNACK_MESSAGE,
        ERROR_MESSAGE,
    }

    /**
     * A state built directly has progress false and every payload null.
     */
    public AlasanLaporanTidakLayakViewState(State state) {
        this.state = state;
        this.progress = false;
    }

    /**
     * This is the only factory that sets progress to true. It pairs that with State.NONE, so check
     * isLoading before acting on the state.
     */
    public static AlasanLaporanTidakLayakViewState loading() {
        AlasanLaporanTidakLayakViewState viewState = new AlasanLaporanTidakLayakViewState(State.NONE);
        viewState.progress = true;
        return viewState;
    }

    /**
     * getReasons is set only in the GET_ALASAN_LAPORAN_TIDAK_LAYAK state. The list is stored as
     * passed, not copied, and may be null.
     */
    public static AlasanLaporanTidakLayakViewState success(List<AlasanLaporanTidakLayak> list) {
        AlasanLaporanTidakLayakViewState viewState = new AlasanLaporanTidakLayakViewState(State.GET_ALASAN_LAPORAN_TIDAK_LAYAK);
        viewState.data = list;
        return viewState;
    }

    public static AlasanLaporanTidakLayakViewState error(String message) {
        AlasanLaporanTidakLayakViewState viewState = new AlasanLaporanTidakLayakViewState(State.SNACK_MESSAGE);
        viewState.message = message;
        return viewState;
    }

    /**
     * The response is readable only through getResult, and only in the
     * SUCCESS_LAPORKAN_LAPORAN state.
     */
    public static AlasanLaporanTidakLayakViewState reported(ReportStatusResponse response) {
        AlasanLaporanTidakLayakViewState viewState = new AlasanLaporanTidakLayakViewState(State.SUCCESS_LAPORKAN_LAPORAN);
        viewState.newLaporkanLaporanResponse = response;
        return viewState;
    }

    public List<AlasanLaporanTidakLayak> getReasons() {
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

    public ReportStatusResponse getResult() {
        return newLaporkanLaporanResponse;
    }
}
