/*
 * Immutable snapshot of a place-detail screen holding data, an error message and a progress flag.
 * The factories build one of three shapes: success with data, error with a message, or loading
 * with progress on and both other fields null.
 */
package app.ui.model;

public final class DetailUiState {
    private final PlaceDetail data;
    private final String errorMessage;
    private final boolean showProgress;

    /**
     * The public constructor accepts any combination. hasData and hasError only test for null, so
     * passing both data and a message would report both.
     */
    public DetailUiState(PlaceDetail data, boolean showProgress, String errorMessage) {
        this.data = data;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
    }

    public static DetailUiState success(PlaceDetail data) {
        return new DetailUiState(data, false, null);
    }

    public static DetailUiState error(String message) {
        return new DetailUiState(null, false, message);
    }

    public static DetailUiState loading() {
        return new DetailUiState(null, true, null);
    }

    public PlaceDetail getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * A success built with null data still reports false here.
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
