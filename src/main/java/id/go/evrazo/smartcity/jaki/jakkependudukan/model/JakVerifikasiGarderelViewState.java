/*
 * Carries one verification outcome: errorState sets only a message and successState only the
 * record. Nothing in this class sets progress, so isProgress always returns false, and no factory
 * builds NONE or SNACK_MESSAGE.
 */
package id.go.evrazo.smartcity.jaki.jakkependudukan.model;

public class JakVerifikasiGarderelViewState {
    private GetVerifikasiIdGarderel getVerifikasiIdGarderel;

    private String message;
    private boolean progress;
    private State state;

    public JakVerifikasiGarderelViewState(final State state) {
        this.state = state;
    }

    /**
     * Only the message is set. getVerifikasiIdGarderel returns null for this state.
     */
    public static JakVerifikasiGarderelViewState errorState(String message) {
        JakVerifikasiGarderelViewState state = new JakVerifikasiGarderelViewState(State.ERROR_MESSAGE);
        state.message = message;

        return state;
    }

    /**
     * The message stays null for this state; the record is stored as given, null included.
     */
    public static JakVerifikasiGarderelViewState successState(GetVerifikasiIdGarderel getVerifikasiIdGarderel) {
        JakVerifikasiGarderelViewState state = new JakVerifikasiGarderelViewState(State.REQUEST_SUCCESS);

        state.getVerifikasiIdGarderel = getVerifikasiIdGarderel;
        return state;
    }

    public GetVerifikasiIdGarderel getVerifikasiIdGarderel() {
        return getVerifikasiIdGarderel;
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
     * Has the same four values as JakGarderelViewState.State, but is a separate enum, so values of
     * the two cannot be compared or assigned to each other.
     */
    public enum State {
        NONE,
        REQUEST_SUCCESS,
        SNACK_MESSAGE,
        ERROR_MESSAGE
    }
}
