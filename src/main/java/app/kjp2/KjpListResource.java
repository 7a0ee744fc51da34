/*
 * Holds one state of loading a KjpList. The factories give success with data, error with a
 * message, or loading with neither. hasData and hasError only test for non-null, so success(null)
 * reports no data, no error and no progress.
 */
package app.kjp2;

public class KjpListResource {
    private final KjpList data;
    private final boolean progress;
    private final String errorMessage;

    /**
     * The public constructor allows combinations the factories never produce, such as progress
     * together with data.
     */
    public KjpListResource(KjpList data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static KjpListResource success(KjpList data) {
        return new KjpListResource(data, false, null);
    }

    public static KjpListResource error(String message) {
        return new KjpListResource(null, false, message);
    }

    public static KjpListResource loading() {
        return new KjpListResource(null, true, null);
    }

    public KjpList getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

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
