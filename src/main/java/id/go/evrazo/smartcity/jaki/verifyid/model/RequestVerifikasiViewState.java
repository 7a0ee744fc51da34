/*
 * Describes one snapshot of a screen that submits an identity verification. Each factory makes a
 * new instance: loading sets progress, success keeps the returned VerifySubmitId, and the error
 * case keeps a message. A consumer branches on getState() and reads only the field that state
 * sets; the rest stay null or false.
 */
package id.go.evrazo.smartcity.jaki.verifyid.model;

public class RequestVerifikasiViewState {

    public enum State {
        NONE,
        REQUEST_SUCCESS,
        SNACK_MESSAGE,
        ERROR_MESSAGE,
        ALREADY_VERIFIED
    }

    private VerifySubmitId verifikasiId;
    private String message;
    private State state;

    /** Indicator apakah harus ditampilkan screen progress spinner atau tidak. */
    private boolean progress;

    public RequestVerifikasiViewState(State state) {
        this.state = state;
    }

    /**
     * No message is stored, so getMessage() returns null for ALREADY_VERIFIED, unlike the
     * migration view state.
     */
    public static RequestVerifikasiViewState withAlreadyVerified() {
        RequestVerifikasiViewState viewState = new RequestVerifikasiViewState(
                State.ALREADY_VERIFIED);

        return viewState;
    }

    public static RequestVerifikasiViewState withErrorMessage(String message) {
        RequestVerifikasiViewState viewState = new RequestVerifikasiViewState(
                State.ERROR_MESSAGE);
        viewState.message = message;

        return viewState;
    }

    /**
     * State stays NONE; only the progress flag marks this as loading.
     */
    public static RequestVerifikasiViewState loading() {
        RequestVerifikasiViewState viewState = new RequestVerifikasiViewState(
                State.NONE);

        viewState.progress = true;
        return viewState;
    }

    /**
     * The id is stored as given; a null argument still produces REQUEST_SUCCESS.
     */
    public static RequestVerifikasiViewState success(VerifySubmitId verifikasiId) {
        RequestVerifikasiViewState viewState = new RequestVerifikasiViewState(
                State.REQUEST_SUCCESS);

        viewState.verifikasiId = verifikasiId;
        return viewState;
    }


    public String getMessage() {
        return message;
    }

    public State getState() {
        return state;
    }

    public VerifySubmitId getVerifikasiId() {
        return verifikasiId;
    }

    public boolean isProgress() {
        return progress;
    }
}
