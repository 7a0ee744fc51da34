/*
 * Holds one state of a menu load in final fields: the loaded list, an error message, or a loading
 * flag. Each of the three factories sets exactly one of these, so callers can test hasData,
 * hasMessage and isProgress to decide what to show. The public constructor accepts any
 * combination, including none of them.
 */
package app.beranda.menu;

import id.go.evrazo.smartcity.jaki.beranda.listmenu.model.MenuItemList;

public final class MenuResult {
    private final MenuItemList data;
    private final String message;
    private final boolean progress;

    public MenuResult(MenuItemList data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean isProgress() {
        return progress;
    }

    public MenuItemList getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static MenuResult success(MenuItemList data) {
        return new MenuResult(data, false, null);
    }

    public static MenuResult error(String message) {
        return new MenuResult(null, false, message);
    }

    /**
     * Both data and message are null here, so only isProgress reports true while loading.
     */
    public static MenuResult loading() {
        return new MenuResult(null, true, null);
    }

}
