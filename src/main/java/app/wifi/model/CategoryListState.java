/*
 * Immutable state for a category list: loaded data, an error message, or a loading flag. Each
 * factory sets only one of these, and hasData and hasError test for non-null fields. The public
 * constructor accepts any combination.
 */
package app.wifi.model;

import java.util.List;

public class CategoryListState {

    private final List<WifiCategory> data;
    private final String errorMessage;
    private final boolean progress;

    public CategoryListState(List<WifiCategory> data, String errorMessage, boolean progress) {
        this.data = data;
        this.errorMessage = errorMessage;
        this.progress = progress;
    }

    /**
     * An empty list still counts as data, since hasData checks only for null.
     */
    public static CategoryListState success(List<WifiCategory> data) {
        return new CategoryListState(data, null, false);
    }

    public static CategoryListState error(String message) {
        return new CategoryListState(null, message, false);
    }

    public static CategoryListState loading() {
        return new CategoryListState(null, null, true);
    }

    public List<WifiCategory> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasData() {
        return this.data != null;
    }

    public boolean hasError() {
        return this.errorMessage != null;
    }

    public boolean isProgress() {
        return this.progress;
    }

}
