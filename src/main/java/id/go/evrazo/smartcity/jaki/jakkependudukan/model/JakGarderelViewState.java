package id.go.evrazo.smartcity.jaki.jakkependudukan.model;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.POST.JakGarderelRegisRequest;

/**
 * Carries one registration outcome: a response, a message, or neither. Only progressState sets
 * progress, so isProgress is true only while a request is on its way. jakGarderelRegisRequest is
 * never set or read in this class.
 */
public class JakGarderelViewState {
    private JakGarderelRegistrasiResponse jakGarderelRegistrasiResponse;
    private JakGarderelRegisRequest jakGarderelRegisRequest;

    private String message;
    private boolean progress;
    private State state;

    public JakGarderelViewState(final State state) {
        this.state = state;
    }

    /**
     * Only the message is set. getRegistrasiResponse returns null for this state.
     */
    public static JakGarderelViewState errorState(String message) {
        JakGarderelViewState state = new JakGarderelViewState(State.ERROR_MESSAGE);
        state.message = message;

        return state;
    }

    /**
     * Only the response is set. getMessage returns null for this state.
     */
    public static JakGarderelViewState successState(JakGarderelRegistrasiResponse jakGarderelRegistrasiResponse) {
        JakGarderelViewState state = new JakGarderelViewState(State.REQUEST_SUCCESS);

        state.jakGarderelRegistrasiResponse = jakGarderelRegistrasiResponse;
        return state;
    }

    /**
     * Only progress is set, while a request is on its way. Its state is NONE.
     */
    public static JakGarderelViewState progressState() {
        JakGarderelViewState state = new JakGarderelViewState(State.NONE);
        state.progress = true;
        return state;
    }

    public JakGarderelRegistrasiResponse getRegistrasiResponse() {
        return jakGarderelRegistrasiResponse;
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

    public enum State {
        NONE,
        REQUEST_SUCCESS,
        SNACK_MESSAGE,
        ERROR_MESSAGE
    }
}
