/*
 * One update for the category-selection screen: a fixed State tag plus the data for that state.
 * loading marks progress under NONE, requestListKategori carries the category list, and
 * snackMessage carries text. Each factory fills only its own field and leaves the others null or
 * false.
 */
package id.go.evrazo.smartcity.jaki.laporan.newreport.model;

import java.util.List;

import reportresponse.ErrorResponse;

public class PilihKategoriLaporanViewState {
    public enum State {
        NONE,
        REQUEST_LIST_KATEGORI,
        SNACK_MESSAGE,
        ERROR_MESSAGE,
    }

    private final State state;
    private boolean progress;
    private String message;
    private List<Category> listKategori;
    private ErrorResponse errorMeta;

    public PilihKategoriLaporanViewState(State state) {
        this.state = state;
    }

    public static PilihKategoriLaporanViewState loading() {
        PilihKategoriLaporanViewState state = new PilihKategoriLaporanViewState(State.NONE);
        state.progress = true;
        return state;
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show
     * through getListKategori.
     */
    public static PilihKategoriLaporanViewState requestListKategori(List<Category> data) {
        PilihKategoriLaporanViewState state = new PilihKategoriLaporanViewState(State.REQUEST_LIST_KATEGORI);
        state.listKategori = data;
        return state;
    }

    /**
     * Only this factory sets message, so getMessage returns null for every other state.
     */
    public static PilihKategoriLaporanViewState snackMessage(String message) {
        PilihKategoriLaporanViewState state = new PilihKategoriLaporanViewState(State.SNACK_MESSAGE);
        state.message = message;
        return state;
    }

    public List<Category> getListKategori() {
        return listKategori;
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
