/*
 * Immutable value that a status screen renders: a state tag plus either a VaccineStatus or a
 * message. The static factories pair each state with the fields it uses and leave the others null.
 */
package id.go.evrazo.smartcity.jaki.checkvaccine.model;

public class VaccineStatusViewState {

    public enum State {
        PROGRESS,
        DATA_NOT_FOUND,
        SUCCESS,
        ERROR
    }

    private final State state;
    private final VaccineStatus status;
    private final String message;

    /**
     * The public constructor allows any combination; the factories below fix which fields are
     * filled for each state.
     */
    public VaccineStatusViewState(State state, VaccineStatus status, String message) {
        this.state = state;
        this.status = status;
        this.message = message;
    }

    /**
     * SUCCESS carries the status and a null message; dataNotFound and error carry only a message;
     * progress carries neither.
     */
    public static VaccineStatusViewState success(VaccineStatus status) {
        return new VaccineStatusViewState(State.SUCCESS, status, null);
    }

    public static VaccineStatusViewState dataNotFound(String message) {
        return new VaccineStatusViewState(State.DATA_NOT_FOUND, null, message);
    }

    public static VaccineStatusViewState error(String message) {
        return new VaccineStatusViewState(State.ERROR, null, message);
    }

    public static VaccineStatusViewState progress() {
        return new VaccineStatusViewState(State.PROGRESS, null, null);
    }

    public String getMessage() {
        return message;
    }

    public State getState() {
        return state;
    }

    public VaccineStatus getStatus() {
        return status;
    }
}
