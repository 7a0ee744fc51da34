/*
 * Models one UI update of a paged Report list: a State, a progress flag, an optional message and
 * an optional DitandaiPage. The four factories set the pairings. data sets DATA, no progress and a
 * page. loading sets LOADING with progress and no page. message sets MESSAGE with text. refresh
 * sets REFRESH with progress and a page. Callers should read getData only for DATA and REFRESH.
 */
package id.go.evrazo.smartcity.jaki.laporan.myreport.model;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;

import java.util.List;

public class LaporanSayaListDitandaiViewState {

    /**
     * Immutable holder for a page's total, its item list and its hasNext flag. The list reference
     * is kept as passed.
     */
    public static class DitandaiPage {

        public DitandaiPage(int total, List<Report> list, boolean hasNext) {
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
     * The page defaults to null here, which is what loading and message rely on.
     */
    public LaporanSayaListDitandaiViewState(State state, boolean progress, String message) {
        this(state, progress, message, null);
    }

    public DitandaiPage getData() {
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

    private final DitandaiPage data;
    private List<Report> listLaporanSayaBelumFeedback;

    public LaporanSayaListDitandaiViewState(State state, boolean progress, String message, DitandaiPage data) {
        this.state = state;
        this.progress = progress;
        this.message = message;
        this.data = data;
    }


    public static LaporanSayaListDitandaiViewState data(int total, List<Report> list, boolean hasNext) {
        return new LaporanSayaListDitandaiViewState(State.DATA, false, null,
                new DitandaiPage(total, list, hasNext));
    }

    public static LaporanSayaListDitandaiViewState loading() {
        return new LaporanSayaListDitandaiViewState(State.LOADING, true, null);
    }

    public static LaporanSayaListDitandaiViewState message(String message) {
        return new LaporanSayaListDitandaiViewState(State.MESSAGE, false, message);
    }

    /**
     * refresh reports progress true while also supplying a page. For example, refresh(20, items,
     * true) gives REFRESH, progress true, total 20 and hasNext true.
     */
    public static LaporanSayaListDitandaiViewState refresh(int total, List<Report> list, boolean hasNext) {
        return new LaporanSayaListDitandaiViewState(State.REFRESH, true, null,
                new DitandaiPage(total, list, hasNext));
    }

}
