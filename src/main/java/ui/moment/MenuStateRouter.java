/*
 * Fans one MenuResult out to a MenuView: the loading flag goes first, then data and message are
 * each checked independently, so both may show.
 */
package ui.moment;

import app.beranda.result.MenuResult;

public final class MenuStateRouter {
    public static void dispatch(MenuView view, MenuResult result) {
        view.setLoading(result.isProgress());
        if (result.hasData()) {
            view.showMenu(result.getData());
        }
        if (result.hasMessage()) {
            view.showError(result.getMessage());
        }
    }
}
