/*
 * Describes one snapshot of a screen that fetches a verification record. Static factories build a
 * new instance for the loading, success, not-found and error cases, and each sets only the field
 * its case needs. A consumer switches on getState(), reads getMessage() for the two message states
 * and getVerifikasiId() for success, and checks isProgress() to decide on a spinner. No setters
 * exist, so every change of screen state means a new instance.
 */
package id.go.evrazo.smartcity.jaki.verifyid.model;

public class GetVerifikasiViewState {

    /**
     * NONE alone does not mean idle: loading() pairs it with progress set to true.
     */
    public enum State {
        NONE,
        REQUEST_SUCCESS,
        ID_NOT_FOUND,
        ERROR_MESSAGE
    }

    private GetVerifikasiId getVerifikasiId;
    private String message;
    private State state;

    /** Indicator apakah harus ditampilkan screen progress spinner atau tidak. */
    private boolean progress;

    /**
     * An instance built directly has progress false and a null message and record.
     */
    public GetVerifikasiViewState(State state) {
        this.state = state;
    }


    public static GetVerifikasiViewState withErrorMessage(String message) {
        GetVerifikasiViewState viewState = new GetVerifikasiViewState(
                State.ERROR_MESSAGE);
        viewState.message = message;

        return viewState;
    }

    /**
     * Same shape as withErrorMessage but tagged ID_NOT_FOUND, so the screen can treat a missing
     * record apart from a failed request.
     */
    public static GetVerifikasiViewState withIdNotFound(String message) {
        GetVerifikasiViewState viewState = new GetVerifikasiViewState(
                State.ID_NOT_FOUND);

        viewState.message = message;
        return viewState;
    }

    public static GetVerifikasiViewState loading() {
        GetVerifikasiViewState viewState = new GetVerifikasiViewState(
                State.NONE);

        viewState.progress = true;
        return viewState;
    }

    /**
     * Passing null still yields REQUEST_SUCCESS, but hasVerifikasiId() then returns false, so a
     * consumer should check both.
     */
    public static GetVerifikasiViewState success(GetVerifikasiId getVerifikasiId) {
        GetVerifikasiViewState viewState = new GetVerifikasiViewState(
                State.REQUEST_SUCCESS);

        viewState.getVerifikasiId = getVerifikasiId;

        return viewState;
    }

    public GetVerifikasiId getVerifikasiId() {
        return getVerifikasiId;
    }

    public String getMessage() {
        return message;
    }

    public State getState() {
        return state;
    }

    public boolean hasVerifikasiId() {
        return getVerifikasiId != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
