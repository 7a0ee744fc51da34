/*
 * Search screen contract: search and loadAll start work whose results arrive through the
 * categories and search result LiveData.
 */
package app.search;

import androidx.lifecycle.LiveData;

import app.beranda.state.MenuCategoryState;
import app.beranda.state2.SearchResultState;

public interface SearchContract {
    void search(String query);
    void loadAll();
    LiveData<MenuCategoryState> getCategories();
    LiveData<SearchResultState> getSearchResult();
}
