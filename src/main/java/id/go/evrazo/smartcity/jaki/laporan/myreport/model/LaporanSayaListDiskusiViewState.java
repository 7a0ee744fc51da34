/*
 * Represents one UI update for a paged Report list as a State with a progress flag, an optional
 * message and an optional DiskusiPage. The static factories fix the combinations. data means DATA
 * with no progress and a page. loading means LOADING with progress and nothing else. message means
 * MESSAGE with text only. refresh means REFRESH with progress and a page.
 */
package id.go.evrazo.smartcity.jaki.laporan.myreport.model;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;

import java.util.List;

public class LaporanSayaListDiskusiViewState {

    /**
     * One page of results: total, the Report list exactly as passed in, and whether a following
     * page exists.
     */
    public static class DiskusiPage {

        public DiskusiPage(int total, List<Report> list, boolean hasNext) {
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
     * Delegates with a null page, so getData is null for the loading and message variants.
     */
    public LaporanSayaListDiskusiViewState(State state, boolean progress, String message) {
        this(state, progress, message, null);
    }

    public DiskusiPage getData() {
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

    private final DiskusiPage data;
    private List<Report> listLaporanSayaDiskusi;

    public LaporanSayaListDiskusiViewState(State state, boolean progress, String message, DiskusiPage data) {
        this.state = state;
        this.progress = progress;
        this.message = message;
        this.data = data;
    }


    public static LaporanSayaListDiskusiViewState data(int total, List<Report> list, boolean hasNext) {
        return new LaporanSayaListDiskusiViewState(State.DATA, false, null,
                new DiskusiPage(total, list, hasNext));
    }

    public static LaporanSayaListDiskusiViewState loading() {
        return new LaporanSayaListDiskusiViewState(State.LOADING, true, null);
    }

    public static LaporanSayaListDiskusiViewState message(String message) {
        return new LaporanSayaListDiskusiViewState(State.MESSAGE, false, message);
    }

    /**
     * Unlike data, refresh sets progress to true alongside the page. For example, refresh(5,
     * items, false) yields REFRESH, progress true, total 5 and hasNext false.
     */
    public static LaporanSayaListDiskusiViewState refresh(int total, List<Report> list, boolean hasNext) {
        return new LaporanSayaListDiskusiViewState(State.REFRESH, true, null,
                new DiskusiPage(total, list, hasNext));
    }

}
