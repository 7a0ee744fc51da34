/*
 * Wraps a MenuItem so that it reports a MenuItemType code based on its group string. wrap turns a
 * whole list of items into wrappers, and getType maps each known group name to a code, with
 * anything else mapped to the unknown code.
 */
package app.beranda.state2;

import id.go.evrazo.smartcity.jaki.beranda.common.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

public final class MenuItemWrapper implements MenuItemType {

    private final MenuItem menuItem;

    public MenuItemWrapper(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    /**
     * Returns a new list with one wrapper per item in the same order. A null list throws
     * NullPointerException in the loop.
     */
    public static List<MenuItemWrapper> wrap(List<MenuItem> items) {
        List<MenuItemWrapper> result = new ArrayList<>();
        for (MenuItem item : items) {
            result.add(new MenuItemWrapper(item));
        }
        return result;
    }

    @Override
    public int getType() {
        // The null check must come first, because a switch on a null String throws
        // NullPointerException.
        if (menuItem.getGroup() == null) return TYPE_MENU_ITEM_UNKNOWN;

        switch (menuItem.getGroup()) {
            case "unggulan":
                return TYPE_MENU_ITEM_MAIN;
            case "portalpilihan":
                return TYPE_MENU_ITEM_PORTAL;
            case "rekomendasi":
                return TYPE_MENU_ITEM_RECOMMENDATION;
            case "situsresmi":
                return TYPE_MENU_ITEM_OFFICIAL_SITE;
            case "aplikasi":
                return TYPE_MENU_ITEM_APPLICATION;
            case "video":
                return TYPE_MENU_ITEM_VIDEO;
        }

        // Reached for any group not matched exactly, because String switch is case-sensitive, for
        // example "Video" instead of "video".
        return TYPE_MENU_ITEM_UNKNOWN;
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }

}
