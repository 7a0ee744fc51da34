/*
 * Immutable snapshot of an OTP countdown: started() marks the start, tick(n) carries the remaining
 * count, and finished() marks the end. isCounting only checks counter > 0, so started() and
 * tick(0) report not counting, although neither is finished.
 */
package app.userpin.state;

public final class OtpCountdownState {

    private final boolean start;
    private final long counter;
    private final boolean finish;

    public OtpCountdownState(boolean start, long counter, boolean finish) {
        this.start = start;
        this.counter = counter;
        this.finish = finish;
    }

    public static OtpCountdownState finished() {
        return new OtpCountdownState(false, 0, true);
    }

    public static OtpCountdownState tick(long counter) {
        return new OtpCountdownState(false, counter, false);
    }

    public static OtpCountdownState started() {
        return new OtpCountdownState(true, 0, false);
    }

    public long getCounter() {
        return counter;
    }

    public boolean isFinish() {
        return finish;
    }

    /**
     * For example, tick(30) is counting, while finished() has counter 0 and is not.
     */
    public boolean isCounting() {
        return counter > 0;
    }

    public boolean isStart() {
        return start;
    }
}
