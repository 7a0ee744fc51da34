/*
 * Immutable snapshot of a place map screen holding data, an error message and a progress flag. The
 * factories give success with data, error with a message, or loading with progress on and both
 * other fields null.
 */
package app.ui.model;

public final class PlaceMapState {

    private final PlaceMapData data;
    private final String errorMessage;
    private final boolean showProgress;

    /**
     * The constructor allows any mix, and the has methods test only for null. For example,
     * loading() gives hasData false, hasError false and isShowProgress true.
     */
    public PlaceMapState(PlaceMapData data, boolean showProgress, String errorMessage) {
        this.data = data;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
    }

    public static PlaceMapState success(PlaceMapData data) {
        return new PlaceMapState(data, false, null);
    }

    public static PlaceMapState error(String message) {
        return new PlaceMapState(null, false, message);
    }

    public static PlaceMapState loading() {
        return new PlaceMapState(null, true, null);
    }

    public PlaceMapData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Also false for a success built with null data.
     */
    public boolean hasData() {
        return data != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean isShowProgress() {
        return showProgress;
    }
}
