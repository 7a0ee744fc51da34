/*
 * Describes one update of the report summary screen: a State, an optional StatusLaporan, a
 * progress flag and an optional message, all final and set once in the constructor. Static
 * factories build the used forms.
 */
package id.go.evrazo.smartcity.jaki.laporan.myreport.model;

public class LaporanSayaSummaryViewState {

    public enum State {
        NONE, ERROR_MESSAGE, CRITICAL_ERROR_MESSAGE, GET_SUMMARY_REPORT
    }

    private final State state;
    private final String message;
    private final boolean progress;
    private final StatusLaporan data;

    public LaporanSayaSummaryViewState(State state, StatusLaporan data, boolean progress, String message) {
        this.state = state;
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public StatusLaporan getData() {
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

    /**
     * summary carries the data with progress off and no message, while criticalError carries only
     * a message.
     */
    public static LaporanSayaSummaryViewState summary(StatusLaporan laporan) {
        return new LaporanSayaSummaryViewState(State.GET_SUMMARY_REPORT, laporan, false, null);
    }

    public static LaporanSayaSummaryViewState criticalError(String message) {
        return new LaporanSayaSummaryViewState(State.CRITICAL_ERROR_MESSAGE, null, false, message);
    }
    /**
     * empty is the waiting form: NONE with progress true and neither data nor message, so a reader
     * must check isProgress.
     */
    public static LaporanSayaSummaryViewState empty() {
        return new LaporanSayaSummaryViewState(State.NONE, null, true, null);
    }

}
