/*
 * Wraps one UI update for a paged Report list: a State, a progress flag, an optional message and
 * an optional PublicPage. Each factory fixes its values. data produces DATA, no progress, with a
 * page. loading produces LOADING with progress. message produces MESSAGE with text. refresh
 * produces REFRESH with progress and a page.
 */
package id.go.evrazo.smartcity.jaki.laporan.myreport.model;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;

import java.util.List;

public class LaporanSayaListPublicViewState {

    /**
     * Stores a page's total, the item list exactly as handed in, and a hasNext flag, all final.
     */
    public static class PublicPage {

        public PublicPage(int total, List<Report> list, boolean hasNext) {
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
     * Chains to the full constructor with a null page, which is why loading and message carry no
     * data.
     */
    public LaporanSayaListPublicViewState(State state, boolean progress, String message) {
        this(state, progress, message, null);
    }

    public PublicPage getData() {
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

    private final PublicPage data;
    private List<Report> listLaporanSayaPublic;

    public LaporanSayaListPublicViewState(State state, boolean progress, String message, PublicPage data) {
        this.state = state;
        this.progress = progress;
        this.message = message;
        this.data = data;
    }


    public static LaporanSayaListPublicViewState data(int total, List<Report> list, boolean hasNext) {
        return new LaporanSayaListPublicViewState(State.DATA, false, null,
                new PublicPage(total, list, hasNext));
    }

    public static LaporanSayaListPublicViewState loading() {
        return new LaporanSayaListPublicViewState(State.LOADING, true, null);
    }

    public static LaporanSayaListPublicViewState message(String message) {
        return new LaporanSayaListPublicViewState(State.MESSAGE, false, message);
    }

    /**
     * refresh sets progress true together with a page. For example, refresh(0, emptyList, false)
     * still yields REFRESH with progress true and a page with total 0.
     */
    public static LaporanSayaListPublicViewState refresh(int total, List<Report> list, boolean hasNext) {
        return new LaporanSayaListPublicViewState(State.REFRESH, true, null,
                new PublicPage(total, list, hasNext));
    }

}
