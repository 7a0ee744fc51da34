/*
 * Snapshot of the GalraNor screen, holding one GalraNorResponse, a loading flag and an error text,
 * all in final fields.
 */
package profile.state;

/**
 * UI state wrapping a GalraNorResponse. Success carries data, loading sets only progress, and
 * error carries only the message.
 */
public class GalraNorState {
    private final GalraNorResponse data;
    private final boolean progress;
    private final String errorMessage;

    /**
     * The factories set at most one of the three values, but this constructor accepts any
     * combination.
     */
    public GalraNorState(GalraNorResponse data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static GalraNorState success(GalraNorResponse data) {
        return new GalraNorState(data, false, null);
    }

    public static GalraNorState error(String errorMessage) {
        return new GalraNorState(null, false, errorMessage);
    }

    public static GalraNorState loading() {
        return new GalraNorState(null, true, null);
    }

    public GalraNorResponse getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Looks at the wrapper only, so a success whose response holds an empty list still returns
     * true.
     */
    public boolean hasData() {
        return data != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
