/*
 * Serializable holder pairing a search query with the menu items found for it; the list reference
 * is stored and returned as given, not copied.
 */
package id.go.evrazo.smartcity.jaki.beranda.searchmenu.model;

import id.go.evrazo.smartcity.jaki.beranda.common.model.MenuItem;

import java.io.Serializable;
import java.util.List;

public final class SearchMenuItemList implements Serializable {

    private final String query;
    private final List<MenuItem> list;

    public SearchMenuItemList(String query, List<MenuItem> list) {
        this.query = query;
        this.list = list;
    }

    public List<MenuItem> getList() {
        return list;
    }
}
