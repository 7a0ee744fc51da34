/*
 * Immutable view state for finishing an incomplete registration: a State, a separate progress
 * flag, and an optional email, resend delay and error message. Each factory sets the combination
 * its case needs. The four-argument constructor fills the delay with 0, so only
 * createEmailActivation yields a non-zero delay.
 */
package id.go.evrazo.smartcity.jaki.account.model;

public class IncompleteRegistrationViewState {
    private final String email;
    private final String errorMessage;
    private final State state;
    private final boolean progress;
    private final int resendEmailDelaySecond;

    public IncompleteRegistrationViewState(State state, boolean progress, String email, int resendEmailDelaySecond, String errorMessage) {
        this.state = state;
        this.progress = progress;
        this.email = email;
        this.resendEmailDelaySecond = resendEmailDelaySecond;
        this.errorMessage = errorMessage;
    }

    public static IncompleteRegistrationViewState createEmailActivation(String email, int resendEmailDelaySecond) {
        return new IncompleteRegistrationViewState(State.SHOW_EMAIL_ACTIVATION, false, email, resendEmailDelaySecond, null);
    }

    public static IncompleteRegistrationViewState createError(String errorMessage) {
        return new IncompleteRegistrationViewState(State.ERROR_MESSAGE, false, null, errorMessage);
    }

    /**
     * Progress uses NONE as its state, so observers must check isProgress rather than the state to
     * show a loading indicator.
     */
    public static IncompleteRegistrationViewState createProgress() {
        return new IncompleteRegistrationViewState(State.NONE, true, null, null);
    }

    public static IncompleteRegistrationViewState createMainApp() {
        return new IncompleteRegistrationViewState(State.MAIN_APP, false, null, null);
    }

    /**
     * The message is stored in errorMessage and read through getErrorMessage, the same as for
     * createError.
     */
    public static IncompleteRegistrationViewState createUsernameUnavailable(String message) {
        return new IncompleteRegistrationViewState(State.USERNAME_UNAVAILABLE, false, null, message);
    }

    public String getEmail() {
        return email;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getResendEmailDelaySecond() {
        return resendEmailDelaySecond;
    }

    public State getState() {
        return state;
    }

    public boolean isProgress() {
        return progress;
    }

    /**
     * Delegates with a resend delay of 0.
     */
    public IncompleteRegistrationViewState(State state, boolean progress, String email, String errorMessage) {
        this(state, progress, email, 0, errorMessage);
    }

    public enum State {
        NONE,
        ERROR_MESSAGE,
        USERNAME_UNAVAILABLE,
        SHOW_EMAIL_ACTIVATION, MAIN_APP
    }
}
