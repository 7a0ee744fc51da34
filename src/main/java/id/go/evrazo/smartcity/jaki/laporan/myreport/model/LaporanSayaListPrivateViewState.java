/*
 * Captures one UI update for a paged Report list: a State, a progress flag, an optional message
 * and an optional PrivatePage. The static factories decide the mix. data returns DATA, no
 * progress, with a page. loading returns LOADING with progress only. message returns MESSAGE
 * carrying text. refresh returns REFRESH with progress and a page.
 */
package id.go.evrazo.smartcity.jaki.laporan.myreport.model;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;

import java.util.List;

public class LaporanSayaListPrivateViewState {

    /**
     * Page of results holding a total, the Report list reference as supplied, and a hasNext flag.
     */
    public static class PrivatePage {

        public PrivatePage(int total, List<Report> list, boolean hasNext) {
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
     * No page is passed here, so the loading and message variants always report a null getData.
     */
    public LaporanSayaListPrivateViewState(State state, boolean progress, String message) {
        this(state, progress, message, null);
    }

    public PrivatePage getData() {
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

    private final PrivatePage data;
    private List<Report> listLaporanSayaPrivate;

    public LaporanSayaListPrivateViewState(State state, boolean progress, String message, PrivatePage data) {
        this.state = state;
        this.progress = progress;
        this.message = message;
        this.data = data;
    }


    public static LaporanSayaListPrivateViewState data(int total, List<Report> list, boolean hasNext) {
        return new LaporanSayaListPrivateViewState(State.DATA, false, null,
                new PrivatePage(total, list, hasNext));
    }

    public static LaporanSayaListPrivateViewState loading() {
        return new LaporanSayaListPrivateViewState(State.LOADING, true, null);
    }

    public static LaporanSayaListPrivateViewState message(String message) {
        return new LaporanSayaListPrivateViewState(State.MESSAGE, false, message);
    }

    /**
     * refresh marks progress true even though a page is present. For example, refresh(8, items,
     * true) gives REFRESH, progress true, total 8 and hasNext true.
     */
    public static LaporanSayaListPrivateViewState refresh(int total, List<Report> list, boolean hasNext) {
        return new LaporanSayaListPrivateViewState(State.REFRESH, true, null,
                new PrivatePage(total, list, hasNext));
    }

}
