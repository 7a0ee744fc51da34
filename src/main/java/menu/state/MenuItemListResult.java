/*
 * Immutable snapshot of a MenuItemList load. The loading factory sets only progress, success sets
 * only data, and error sets only the message. Observers branch on isProgress, hasData and
 * hasMessage.
 */
package menu.state;

import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuItemList;

public final class MenuItemListResult {
    private final MenuItemList data;
    private final boolean progress;
    private final String message;

    /**
     * Being public, it lets callers build combinations the three factories never produce, such as
     * data together with a message.
     */
    public MenuItemListResult(MenuItemList data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    /**
     * A null source yields a state with no data, no message and no progress.
     */
    public static MenuItemListResult success(MenuItemList source) {
        return new MenuItemListResult(source, false, null);
    }

    public static MenuItemListResult error(String message) {
        return new MenuItemListResult(null, false, message);
    }

    public static MenuItemListResult loading() {
        return new MenuItemListResult(null, true, null);
    }


    public MenuItemList getData() {
        return data;
    }

    public String getMessage() {
        return message;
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
}
