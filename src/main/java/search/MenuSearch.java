/*
 * Searches menu items for a term, delivers the matches through a callback, and lets callers cancel
 * the work.
 */
package search;

import id.go.evrazo.smartcity.jaki.beranda.searchmenu.model.SearchMenuItemList;

import app.service.Callback;

public interface MenuSearch {
    void search(String term, Callback<SearchMenuItemList> callback);
    void cancel();
}
