/*
 * Translates category and search state objects into BerandaView calls. Both methods follow the
 * same order: refresh indicator first, then data when present, then a message when present, so a
 * single state can show both data and a message.
 */
package beranda2;

import app.beranda.state.MenuCategoryState;
import app.beranda.state2.SearchResultState;

import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategoryList;
import id.go.evrazo.smartcity.jaki.beranda.searchmenu.model.SearchResult;

public final class ViewStateRenderer {

    public static void renderCategoryState(BerandaView view, MenuCategoryState state) {
        view.setRefreshing(state.isProgress());

        // A state without data leaves the list already shown untouched.
        if (state.hasData()) {
            MenuCategoryList menuList = state.getData();
            view.showCategories(menuList);
        }
        if (state.hasMessage()) {
            String message = state.getMessage();
            view.showMessage(message);
        }
    }

    public static void renderSearchState(BerandaView view, SearchResultState state) {
        view.setRefreshing(state.isProgress());

        if (state.hasResult()) {
            SearchResult result = state.getResult();
            view.showSearchResults(result);
        }
        if (state.hasMessage()) {
            String message = state.getMessage();
            view.showMessage(message);
        }
    }
}
