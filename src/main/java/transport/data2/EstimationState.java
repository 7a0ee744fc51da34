/*
 * Immutable result wrapper around EstimationInfo with three factory shapes: success holds the
 * data, error holds a message, loading sets progress, and none of them combines two. hasData and
 * hasMessage report whether the matching field is non-null.
 */
package transport.data2;

public class EstimationState {

    private final EstimationInfo data;
    private final boolean progress;
    private final String message;

    public EstimationState(EstimationInfo data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    /**
     * Passing null yields a state with no data, no message and no progress.
     */
    public static EstimationState success(EstimationInfo data) {
        return new EstimationState(data, false, null);
    }


    public static EstimationState error(String message) {
        return new EstimationState(null, false, message);
    }

    public static EstimationState loading() {
        return new EstimationState(null, true, null);
    }

    public EstimationInfo getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean isProgress() {
        return progress;
    }


}
