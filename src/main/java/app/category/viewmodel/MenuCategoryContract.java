/*
 * Contract exposing observable menu-category state and a way to reload it.
 */
package app.category.viewmodel;

import androidx.lifecycle.LiveData;

import app.beranda.state.MenuCategoryState;

public interface MenuCategoryContract {

    LiveData<MenuCategoryState> getMenuCategories();

    void refresh();
}
