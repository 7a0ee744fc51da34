/*
 * Describes the menu screen's view model surface: observable category and menu results, plus calls
 * that start each load separately.
 */
package app.menu4;

import androidx.lifecycle.LiveData;

import app.beranda.menu.MenuResult;
import app.beranda.state.MenuCategoryState;

public interface MenuViewModelContract {

    LiveData<MenuCategoryState> getCategoryState();

    LiveData<MenuResult> getMenuState();

    void loadCategories();

    void loadMenus();
}
