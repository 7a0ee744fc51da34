/*
 * Forwards a MenuItemsState to a MenuItemView: showLoading gets isProgress every time, then
 * showMenuItems and showError run only when data or a message exists, in that order.
 */
package menu3;

import app.goals.MenuItemsState;

public final class MenuItemStateRenderer {
    public static void render(MenuItemView view, MenuItemsState state) {
        view.showLoading(state.isProgress());
        if (state.hasData()) {
            view.showMenuItems(state.getData());
        }

        if (state.hasMessage()) {
            view.showError(state.getMessage());
        }
    }
}
