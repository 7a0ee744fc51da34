/*
 * One update for the review screen, tagged with a State. The factories cover waiting (NONE with
 * progress on), a privacy choice, the created-report response, an auth request carrying a URL, and
 * a snack message. Each factory sets only the field tied to its state, so the getters for other
 * fields return null or false.
 */
package id.go.evrazo.smartcity.jaki.laporan.newreport.model;

import reportresponse.ErrorResponse;
import reportresponse.NewReportResponse;

public class TinjauLaporanViewState {
    public enum State {
        NONE,
        REQUEST_PILIH_PRIVACY,
        REQUEST_NEW_REPORT,

        SNACK_MESSAGE,
        ERROR_MESSAGE,
        AUTH_REQUIRED,
    }

    private final State state;
    private boolean progress;
    private String message;
    /**
     * This field is boxed, so requestPilihPrivacy passes a null choice through unchanged.
     */
    private Boolean isPrivate;
    private NewReportResponse newReportResponse;
    private String authRequired;
    private ErrorResponse errorMeta;


    public TinjauLaporanViewState(State state) {
        this.state = state;
    }

    /**
     * The given URL is stored in authRequired and the state becomes AUTH_REQUIRED.
     */
    public static TinjauLaporanViewState requestAuth(String authUrl) {
        TinjauLaporanViewState state = new TinjauLaporanViewState(State.AUTH_REQUIRED);
        state.authRequired = authUrl;
        return state;
    }

    public static TinjauLaporanViewState loading() {
        TinjauLaporanViewState state = new TinjauLaporanViewState(State.NONE);
        state.progress = true;
        return state;
    }

    /**
     * The server response is kept as given under REQUEST_NEW_REPORT and read back through
     * getNewReportResponse.
     */
    public static TinjauLaporanViewState withNewReportResponse(NewReportResponse newReportResponse) {
        TinjauLaporanViewState state = new TinjauLaporanViewState(State.REQUEST_NEW_REPORT);
        state.newReportResponse = newReportResponse;
        return state;
    }

    public static TinjauLaporanViewState requestPilihPrivacy(Boolean isPrivate) {
        TinjauLaporanViewState state = new TinjauLaporanViewState(State.REQUEST_PILIH_PRIVACY);
        state.isPrivate = isPrivate;
        return state;
    }

    public static TinjauLaporanViewState snackMessage(String message) {
        TinjauLaporanViewState state = new TinjauLaporanViewState(State.SNACK_MESSAGE);
        state.message = message;
        return state;
    }

    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public String getMessage() {
        return message;
    }

    public NewReportResponse getNewReportResponse() {
        return newReportResponse;
    }

    public State getState() {
        return state;
    }

    public boolean isProgress() {
        return progress;
    }
}
