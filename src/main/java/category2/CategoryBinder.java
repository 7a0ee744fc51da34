package category2;

import app.beranda.state.CategoryState;

/**
 * A utility class to render {@link CategoryView} based on {@link CategoryState}.
 */
public final class CategoryBinder {

    /**
     * setLoading runs on every state, so a state that is not in progress clears the spinner. Data
     * and message are checked separately, and both can fire for one state.
     */
    public static void bind(CategoryView view, CategoryState state) {
        view.setLoading(state.isProgress());
        if (state.hasData()) {
            view.showCategory(state.getData());
        }
        if (state.hasMessage()) {
            view.openCategoryScreen(state.getMessage());
        }
    }
}
