/*
 * Holds the state of a place-list request in one of three forms built by the static factories: in
 * progress, a list of PlaceInfo, or an error message.
 */
package app.reward.state;

import java.util.List;

public class PlaceInfoListResult {
    private final List<PlaceInfo> data;
    private final String errorMessage;
    private final boolean progress;

    private PlaceInfoListResult(List<PlaceInfo> data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static PlaceInfoListResult success(List<PlaceInfo> data) {
        return new PlaceInfoListResult(data, false, null);
    }

    public static PlaceInfoListResult error(String errorMessage) {
        return new PlaceInfoListResult(null, false, errorMessage);
    }

    public static PlaceInfoListResult loading() {
        return new PlaceInfoListResult(null, true, null);
    }

    /**
     * Returns the stored list itself, and null while loading or after an error.
     */
    public List<PlaceInfo> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * An empty list still counts as data; only a null list makes this false.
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
