/*
 * Immutable load state for the goals menu item list. It holds a progress flag, an optional item
 * list and an optional message. The factories give loading (progress only), success (data only)
 * and error (message only). There is no idle shape, unlike the bookmark states.
 */
package app.goals;

import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuItemList;

public final class MenuItemsState {

    private final boolean progress;
    private final String message;
    private final MenuItemList data;

    /**
     * The parameter order is data, progress, message, which the factories below depend on.
     */
    public MenuItemsState(MenuItemList data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public MenuItemList getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static MenuItemsState success(MenuItemList data) {
        return new MenuItemsState(data, false, null);
    }

    public static MenuItemsState error(String message) {
        return new MenuItemsState(null, false, message);
    }

    public static MenuItemsState loading() {
        return new MenuItemsState(null, true, null);
    }

    /**
     * An empty but non-null list still reports true here.
     */
    public boolean hasData() {
        return data != null;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
