/*
 * Calls that CategoryStateRenderer makes on the category screen, plus the entry point for a new
 * state.
 */
package app.ixvevan.ui;

import app.ui.model.CategoryModel;
import app.ui.model.ListUiState;

import java.util.List;

public interface CategoryListView {
    void showLoading(boolean show);

    void showInfo(String message);

    void showCategories(List<CategoryModel> data);

    void renderState(ListUiState state);
}
