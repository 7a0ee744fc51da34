/*
 * Describes one UI update for a paged list of Report items: a State, a progress flag, an optional
 * message and an optional page. Each factory pairs a state with fixed values. data gives DATA with
 * progress off and a page. loading gives LOADING with progress on and no page. message gives
 * MESSAGE with text only. refresh gives REFRESH with progress on and a page.
 */
package id.go.evrazo.smartcity.jaki.laporan.myreport.model;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;

import java.util.List;

public class LaporanSayaListBelumFeedbackViewState {

    /**
     * Groups a page's total, its item list and its hasNext flag. The list is stored as given, so
     * later changes to it show through here.
     */
    public static class BelumFeedbackPage {

        public BelumFeedbackPage(int total, List<Report> list, boolean hasNext) {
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
     * This form leaves data null, so getData returns null for states built by loading and message.
     */
    public LaporanSayaListBelumFeedbackViewState(State state, boolean progress, String message) {
        this(state, progress, message, null);
    }

    public BelumFeedbackPage getData() {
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

    private final BelumFeedbackPage data;
    private List<Report> listLaporanSayaBelumFeedback;

    public LaporanSayaListBelumFeedbackViewState(State state, boolean progress, String message, BelumFeedbackPage data) {
        this.state = state;
        this.progress = progress;
        this.message = message;
        this.data = data;
    }


    public static LaporanSayaListBelumFeedbackViewState data(int total, List<Report> list, boolean hasNext) {
        return new LaporanSayaListBelumFeedbackViewState(State.DATA, false, null,
                new BelumFeedbackPage(total, list, hasNext));
    }

    public static LaporanSayaListBelumFeedbackViewState loading() {
        return new LaporanSayaListBelumFeedbackViewState(State.LOADING, true, null);
    }

    public static LaporanSayaListBelumFeedbackViewState message(String message) {
        return new LaporanSayaListBelumFeedbackViewState(State.MESSAGE, false, message);
    }

    /**
     * refresh keeps progress true while already carrying a page, so the view can show items and a
     * busy indicator together. For example, refresh(12, items, true) gives REFRESH, progress true
     * and a page with total 12.
     */
    public static LaporanSayaListBelumFeedbackViewState refresh(int total, List<Report> list, boolean hasNext) {
        return new LaporanSayaListBelumFeedbackViewState(State.REFRESH, true, null,
                new BelumFeedbackPage(total, list, hasNext));
    }

}
