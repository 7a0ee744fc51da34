/*
 * Display operations driven by ViewStateRenderer: the two render methods receive whole states, and
 * the other four show the pieces those states carry.
 */
package beranda2;

import app.beranda.state.MenuCategoryState;
import app.beranda.state2.SearchResultState;

import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategoryList;
import id.go.evrazo.smartcity.jaki.beranda.searchmenu.model.SearchResult;

public interface BerandaView {

    void setRefreshing(boolean refreshing);

    void showCategories(MenuCategoryList list);

    void showSearchResults(SearchResult result);

    void showMessage(String message);

    void renderCategoryState(MenuCategoryState state);

    void renderSearchState(SearchResultState state);
}
