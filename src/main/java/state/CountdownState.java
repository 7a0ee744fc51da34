package state;

/**
 * Seconds left before the activation email may be sent again; FINISHED when the wait is over.
 */
public class CountdownState {
    public static final CountdownState FINISHED = new CountdownState(0);

    private final int remainingSeconds;

    private CountdownState(int remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    public static CountdownState createRemaining(int remainingSeconds) {
        return new CountdownState(remainingSeconds);
    }

    public int getRemainingSeconds() {
        return remainingSeconds;
    }
}
