/*
 * Callbacks that TjSearchRenderer drives and that TjSearchFragment implements to update its
 * screen.
 */
package app.transport.ui2;

import transport.data2.SearchData;
import transport.data2.SearchState;

public interface TjSearchView {
    void renderSearchState(SearchState state);

    void setRefreshing(boolean flag);

    void showSearchResults(SearchData data);

    void showInfoDialog(String error);
}
