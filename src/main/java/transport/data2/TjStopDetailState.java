/*
 * Immutable load state for TjStopDetail, built by success, error or loading so that exactly one of
 * data, message or progress is set; hasData and hasMessage test the reference fields for null.
 */
package transport.data2;

public class TjStopDetailState {

    private final TjStopDetail data;
    private final boolean progress;
    private final String message;

    public TjStopDetailState(TjStopDetail data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    /**
     * A null detail gives a state with nothing set, which reads as neither loading, loaded nor
     * failed.
     */
    public static TjStopDetailState success(TjStopDetail data) {
        return new TjStopDetailState(data, false, null);
    }

    public static TjStopDetailState error(String message) {
        return new TjStopDetailState(null, false, message);
    }

    public static TjStopDetailState loading() {
        return new TjStopDetailState(null, true, null);
    }

    public TjStopDetail getData() {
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
