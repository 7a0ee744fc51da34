/*
 * Immutable state for a profile component: a three-value State, a progress flag and an optional
 * message. createProgress pairs None with progress set to true. The two Done factories differ only
 * in whether a message is present, which hasMessage reports.
 */
package id.go.evrazo.smartcity.jaki.account.model;

public class ProfileComponentViewState {
    private final String message;
    private final State state;
    private final boolean progress;

    public ProfileComponentViewState(State state, boolean progress, String message) {
        this.state = state;
        this.progress = progress;
        this.message = message;
    }

    public static ProfileComponentViewState createDone() {
        return new ProfileComponentViewState(State.Done, false, null);
    }

    public static ProfileComponentViewState createDoneWithMessage(String message) {
        return new ProfileComponentViewState(State.Done, false, message);
    }

    public static ProfileComponentViewState createError(String message) {
        return new ProfileComponentViewState(State.Error, false, message);
    }

    public static ProfileComponentViewState createProgress() {
        return new ProfileComponentViewState(State.None, true, null);
    }

    public String getMessage() {
        return message;
    }

    public State getState() {
        return state;
    }

    /**
     * True whenever message is non-null; createDone and createProgress always give false.
     */
    public boolean hasMessage() {
        return message != null;
    }

    public boolean isProgress() {
        return progress;
    }

    public enum State {
        None, Error, Done
    }
}
