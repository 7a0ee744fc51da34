/*
 * Holds the grouped results of one search query and exposes them as a single flat list, where each
 * non-empty group contributes a title row followed by its items.
 */
package id.go.evrazo.smartcity.jaki.beranda.searchmenu.model;

import java.io.Serializable;
import java.util.List;

import app.beranda.state2.MenuItemType;

public class SearchResult implements Serializable {

    private String query;
    private List<SearchResultGroupItem> groups;

    public SearchResult(String query, List<SearchResultGroupItem> groups) {
        this.query = query;
        this.groups = groups;
    }

    /**
     * Sums each group's row count with title rows included, so empty groups add 0.
     */
    public int getTotalCount() {
        int total = 0;
        for (SearchResultGroupItem group : groups) {
            total += group.getItemCount();
        }
        return total;
    }

    // maps a flat position over all groups to the item inside its group
    public MenuItemType getItem(int position) {
        int start = 0;
        int end = 0;
        for (SearchResultGroupItem group : groups) {
            end = start + group.getItemCount();
            // Example: with groups counting 3 and 4 rows, position 4 fails 4 < 3, then passes 4 <
            // 7 and returns row 1 of the second group. A position at or past the total returns
            // null.
            if (position < end) {
                return group.getItem(position - start);
            }
            start = end;
        }
        return null;
    }

    public String getQuery() {
        return query;
    }
}
