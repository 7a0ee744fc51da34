package app.ixvevan;

import androidx.lifecycle.LiveData;

import app.ui.model.ListUiState;

/**
 * Grouped category state for the category screen.
 */
public interface CategoryListContract {
    LiveData<ListUiState> getCategories();

    void loadCategories();
}
