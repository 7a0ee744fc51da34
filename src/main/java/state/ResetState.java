package state;

/**
 * Seconds left before another password reset code may be asked for; FINISHED when the wait is
 * over.
 */
public class ResetState {
    public static final ResetState FINISHED = new ResetState(0);

    private final int seconds;

    private ResetState(int seconds) {
        this.seconds = seconds;
    }

    public static ResetState createTick(int seconds) {
        return new ResetState(seconds);
    }

    public int getSeconds() {
        return seconds;
    }
}
