/*
 * Callbacks through which MenuCategoryBinder pushes loading, the category list and a message into
 * a menu category screen.
 */
package category2;

import app.beranda.state.MenuCategoryState;

import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategoryList;

public interface MenuCategoryView {

    void showCategories(MenuCategoryList categories);
    void setLoading(boolean loading);

    void openCategoryScreen(String message);
    void render(MenuCategoryState state);
}
