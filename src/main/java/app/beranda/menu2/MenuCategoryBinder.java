/*
 * Pushes one MenuCategoryState onto a MenuCategoryView: progress always drives the refresh
 * indicator, while the category list and info dialog appear only when the state holds them.
 */
package app.beranda.menu2;

import app.beranda.state.MenuCategoryState;

public final class MenuCategoryBinder {

    public static void applyState(MenuCategoryView view, MenuCategoryState state) {
        view.setRefreshing(state.isProgress());

        if (state.hasData()) {
            view.showCategories(state.getData());
        }

        if (state.hasMessage()) {
            view.showInfoDialog(state.getMessage());
        }
    }

}
