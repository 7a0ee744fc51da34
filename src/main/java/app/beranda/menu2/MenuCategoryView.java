/*
 * Callbacks that MenuCategoryBinder drives while rendering a MenuCategoryState;
 * MenuCategoryFragment implements them on its refreshable grid.
 */
package app.beranda.menu2;

import app.beranda.state.MenuCategoryState;

import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategoryList;

public interface MenuCategoryView {
    void renderState(MenuCategoryState state);

    void setRefreshing(boolean isRefreshing);

    void showInfoDialog(String message);

    void showCategories(MenuCategoryList items);

}
