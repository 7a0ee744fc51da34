/*
 * The list counterpart of KajDetailResource: each factory fixes one of loading, success or error,
 * and the values never change after construction.
 */
package resource;

/**
 * Resource untuk daftar KAJ: data, status progres, dan pesan galat.
 */
public class KajListResource {
    private final KajListData data;
    private final boolean progress;
    private final String errorMessage;

    public KajListResource(KajListData data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static KajListResource success(KajListData data) {
        return new KajListResource(data, false, null);
    }

    /**
     * error(null) gives hasError false, so a null message produces a state with no data, no error
     * and no progress.
     */
    public static KajListResource error(String message) {
        return new KajListResource(null, false, message);
    }

    public static KajListResource loading() {
        return new KajListResource(null, true, null);
    }

    public KajListData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * This tests only for a non-null holder, so an empty list inside it still counts as data.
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
