/*
 * Immutable snapshot of the forgot-password screen: a State plus an optional email or message. It
 * is built through four factories, each filling only the field its state needs and leaving the
 * others null.
 */
package id.go.evrazo.smartcity.jaki.account.model;

public class ForgotPasswordViewState {
    private final String message;
    private final State state;
    private final String email;

    public ForgotPasswordViewState(State state, String email, String message) {
        this.state = state;
        this.message = message;
        this.email = email;
    }

    public static ForgotPasswordViewState createMessage(String message) {
        return new ForgotPasswordViewState(State.MESSAGE, null, message);
    }

    public static ForgotPasswordViewState createProgress() {
        return new ForgotPasswordViewState(State.PROGRESS, null, null);
    }

    public static ForgotPasswordViewState createSuccess() {
        return new ForgotPasswordViewState(State.SUCCESS_MESSAGE, null, null);
    }

    /**
     * Only this factory sets email, so getEmail returns null for every other state.
     */
    public static ForgotPasswordViewState createTooManyAttempt(String email) {
        return new ForgotPasswordViewState(State.TOO_MANY_ATTEMPT, email, null);
    }

    public String getEmail() {
        return email;
    }

    public String getMessage() {
        return message;
    }

    public State getState() {
        return state;
    }

    /**
     * Derived from the state, so progress never coexists with a message, success or
     * too-many-attempt state.
     */
    public boolean isProgress() {
        return state == State.PROGRESS;
    }

    public enum State {
        PROGRESS,
        MESSAGE,
        TOO_MANY_ATTEMPT,
        SUCCESS_MESSAGE
    }
}
