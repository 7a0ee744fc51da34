/*
 * Describes one step of sending report feedback, and every field is final. loading sets progress
 * under NONE, success carries the request under SENT_SUCCESS and error carries a message under
 * ERROR_MESSAGE.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

public class ReportFeedbackViewState {
    private final State state;
    private final ReportFeedbackRequest data;
    private final boolean progress;
    private final String message;

    public enum State {
        NONE,
        ERROR_MESSAGE,
        CRITICAL_ERROR_MESSAGE,
        SENT_SUCCESS,
    }

    /**
     * This public constructor lets a caller pair any state with any payload. That includes
     * CRITICAL_ERROR_MESSAGE, which no factory produces.
     */
    public ReportFeedbackViewState(State state, ReportFeedbackRequest data, boolean progress, String message) {
        this.state = state;
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static ReportFeedbackViewState error(String message) {
        return new ReportFeedbackViewState(State.ERROR_MESSAGE, null, false, message);
    }

    public static ReportFeedbackViewState success(ReportFeedbackRequest data) {
        return new ReportFeedbackViewState(State.SENT_SUCCESS, data, false, null);
    }

    public static ReportFeedbackViewState loading() {
        return new ReportFeedbackViewState(State.NONE, null, true, null);
    }

    public ReportFeedbackRequest getRequest() {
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
}
