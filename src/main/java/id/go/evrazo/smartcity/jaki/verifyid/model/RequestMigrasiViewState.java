/*
 * Describes one snapshot of a screen that submits a migration request. Factories create a fresh
 * instance per case: loading sets progress, success stores the returned MigrasiSubmitId, and the
 * error and already-verified cases store a message. A consumer reads getState() first, then the
 * field that state fills. Fields that a factory does not set stay null or false.
 */
package id.go.evrazo.smartcity.jaki.verifyid.model;

public class RequestMigrasiViewState {

    public enum State {
        NONE,
        REQUEST_SUCCESS,
        SNACK_MESSAGE,
        ERROR_MESSAGE,
        ALREADY_VERIFIED
    }

    /**
     * Set only by success(); null in every other state.
     */
    private MigrasiSubmitId migrasiId;
    private String message;
    private State state;

    /** Indicator apakah harus ditampilkan screen progress spinner atau tidak. */
    private boolean progress;

    public RequestMigrasiViewState(State state) {
        this.state = state;
    }

    /**
     * Unlike the RequestVerifikasiViewState version, this one carries a message, so getMessage()
     * is non-null here if the caller passed one.
     */
    public static RequestMigrasiViewState withAlreadyVerified(String message) {
        RequestMigrasiViewState viewState = new RequestMigrasiViewState(
                State.ALREADY_VERIFIED);
        viewState.message = message;

        return viewState;
    }

    public static RequestMigrasiViewState withErrorMessage(String message) {
        RequestMigrasiViewState viewState = new RequestMigrasiViewState(
                State.ERROR_MESSAGE);
        viewState.message = message;

        return viewState;
    }

    /**
     * Returns NONE with progress true; getMessage() and getMigrasiId() are both null.
     */
    public static RequestMigrasiViewState loading() {
        RequestMigrasiViewState viewState = new RequestMigrasiViewState(
                State.NONE);

        viewState.progress = true;
        return viewState;
    }

    /**
     * No null check, so success(null) gives REQUEST_SUCCESS with a null getMigrasiId().
     */
    public static RequestMigrasiViewState success(MigrasiSubmitId migrasiId) {
        RequestMigrasiViewState viewState = new RequestMigrasiViewState(
                State.REQUEST_SUCCESS);

        viewState.migrasiId = migrasiId;
        return viewState;
    }


    public String getMessage() {
        return message;
    }

    public MigrasiSubmitId getMigrasiId() {
        return migrasiId;
    }

    public State getState() {
        return state;
    }

    public boolean isProgress() {
        return progress;
    }
}
