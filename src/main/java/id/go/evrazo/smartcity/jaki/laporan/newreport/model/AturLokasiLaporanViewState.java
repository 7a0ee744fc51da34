/*
 * Describes one update for the location-setting screen: a fixed State tag plus the data that
 * belongs to it. loading() builds NONE with progress turned on. requestInputManualLokasi carries
 * an address for manual entry.
 */
package id.go.evrazo.smartcity.jaki.laporan.newreport.model;

import reportresponse.ErrorResponse;

public class AturLokasiLaporanViewState {
    public enum State {
        NONE,
        REQUEST_INPUT_MANUAL_LOKASI,
        SNACK_MESSAGE,
        ERROR_MESSAGE,
    }

    private final State state;
    private boolean progress;
    private String message;
    private String inputManualLokasi;
    private ErrorResponse errorMeta;


    public AturLokasiLaporanViewState(State state) {
        this.state = state;
    }

    /**
     * This is the only shown factory that sets progress. Every other construction leaves it false.
     */
    public static AturLokasiLaporanViewState loading() {
        AturLokasiLaporanViewState state = new AturLokasiLaporanViewState(State.NONE);
        state.progress = true;
        return state;
    }

    /**
     * The address may be null; it is stored unchanged and returned by getInputManualLokasi.
     */
    public static AturLokasiLaporanViewState requestInputManualLokasi(String address) {
        AturLokasiLaporanViewState state = new AturLokasiLaporanViewState(State.REQUEST_INPUT_MANUAL_LOKASI);
        state.inputManualLokasi = address;
        return state;
    }

    public String getInputManualLokasi() {
        return inputManualLokasi;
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
}
