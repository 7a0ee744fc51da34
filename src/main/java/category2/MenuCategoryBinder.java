/*
 * Applies a MenuCategoryState: loading is always set, then data and message are each passed on
 * only when present, and one state may trigger both.
 */
package category2;

import app.beranda.state.MenuCategoryState;

public final class MenuCategoryBinder {

    public static void render(MenuCategoryView view, MenuCategoryState state) {
        view.setLoading(state.isProgress());
        if (state.hasData()) {
            view.showCategories(state.getData());
        }
        if (state.hasMessage()) {
            view.openCategoryScreen(state.getMessage());
        }
    }
}
