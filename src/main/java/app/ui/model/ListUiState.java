/*
 * Immutable snapshot of a category list screen holding the list, an error message and a progress
 * flag. The factories give success with the list, error with a message, or loading with progress
 * on and both other fields null.
 */
package app.ui.model;

import java.util.List;

public final class ListUiState {
    private final List<CategoryModel> data;
    private final String errorMessage;
    private final boolean showProgress;

    /**
     * Any combination is allowed here. The checks below look only at nulls, not at the progress
     * flag.
     */
    public ListUiState(List<CategoryModel> data, boolean showProgress, String errorMessage) {
        this.data = data;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
    }

    public static ListUiState success(List<CategoryModel> data) {
        return new ListUiState(data, false, null);
    }

    public static ListUiState error(String message) {
        return new ListUiState(null, false, message);
    }

    public static ListUiState loading() {
        return new ListUiState(null, true, null);
    }

    public List<CategoryModel> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Only null counts as no data: an empty list from success(emptyList) still returns true, so
     * callers must check emptiness themselves.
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
