/*
 * Holds one UI update for a paged list of Report items: a State, a progress flag, an optional
 * message and an optional DukunganPage. Static factories cover the used combinations. data is
 * DATA, not in progress, with a page. loading is LOADING, in progress, without a page. message is
 * MESSAGE with its text. refresh is REFRESH, in progress, with a page.
 */
package id.go.evrazo.smartcity.jaki.laporan.myreport.model;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;

import java.util.List;

public class LaporanSayaListDukunganViewState {

    /**
     * A single page: the total passed in, the Report list as given (not copied), and a flag for
     * whether more pages exist.
     */
    public static class DukunganPage {

        public DukunganPage(int total, List<Report> list, boolean hasNext) {
            this.total = total;
            this.list = list;
            this.hasNext = hasNext;
        }

        public final int total;
        public final List<Report> list;
        public final boolean hasNext;

    }

    public enum State {
        LOADING, DATA, REFRESH, MESSAGE, CRITICAL
    }

    private final State state;
    private final String message;
    private final boolean progress;

    /**
     * Passes a null page on, so getData returns null for the loading and message results.
     */
    public LaporanSayaListDukunganViewState(State state, boolean progress, String message) {
        this(state, progress, message, null);
    }

    public DukunganPage getData() {
        return data;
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

    private final DukunganPage data;
    private List<Report> listLaporanSayaDukungan;

    public LaporanSayaListDukunganViewState(State state, boolean progress, String message, DukunganPage data) {
        this.state = state;
        this.progress = progress;
        this.message = message;
        this.data = data;
    }


    public static LaporanSayaListDukunganViewState data(int total, List<Report> list, boolean hasNext) {
        return new LaporanSayaListDukunganViewState(State.DATA, false, null,
                new DukunganPage(total, list, hasNext));
    }

    public static LaporanSayaListDukunganViewState loading() {
        return new LaporanSayaListDukunganViewState(State.LOADING, true, null);
    }

    public static LaporanSayaListDukunganViewState message(String message) {
        return new LaporanSayaListDukunganViewState(State.MESSAGE, false, message);
    }

    /**
     * refresh differs from data only in its state and in progress being true. For example,
     * refresh(3, items, false) gives REFRESH, progress true and a page with total 3.
     */
    public static LaporanSayaListDukunganViewState refresh(int total, List<Report> list, boolean hasNext) {
        return new LaporanSayaListDukunganViewState(State.REFRESH, true, null,
                new DukunganPage(total, list, hasNext));
    }

}
