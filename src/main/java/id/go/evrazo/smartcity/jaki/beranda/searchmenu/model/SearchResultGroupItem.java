/*
 * Holds one group of search results that also serves as its own title row. The menu items are
 * wrapped as MenuItemWrapper on construction, and getItem maps row 0 to the group itself and later
 * rows to the wrapped items.
 */
package id.go.evrazo.smartcity.jaki.beranda.searchmenu.model;

import id.go.evrazo.smartcity.jaki.beranda.common.model.MenuItem;

import java.io.Serializable;
import java.util.List;

import app.beranda.state2.MenuItemType;
import app.beranda.state2.MenuItemWrapper;

public class SearchResultGroupItem implements MenuItemType, Serializable {

    private String groupTitle;
    private List<MenuItemWrapper> list;

    public SearchResultGroupItem(String groupTitle, List<MenuItem> list) {
        this.groupTitle = groupTitle;
        this.list = MenuItemWrapper.wrap(list);
    }

    // view type of the group title row
    @Override
    public int getType() {
        return TYPE_MENU_GROUP;
    }

    // title row plus its items; an empty group shows nothing
    public int getItemCount() {
        if (list.size() == 0) {
            return 0;
        }
        return list.size() + 1;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public MenuItemType getItem(int index) {
        if (index == 0) {
            return this;
        }
        // Example: with two items, index 2 returns list element 1; index 0 never reaches this
        // line.
        return list.get(index - 1);
    }
}
