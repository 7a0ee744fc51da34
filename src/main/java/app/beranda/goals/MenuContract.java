/*
 * Declares observers of MenuItemsState LiveData and the load and refresh calls that fill them.
 */
package app.beranda.goals;

import androidx.lifecycle.LiveData;

import app.goals.MenuItemsState;

public interface MenuContract {
    void refreshMenu();

    LiveData<MenuItemsState> observeMenu();

    void loadMenuPrimary();

    LiveData<MenuItemsState> observeMenuPrimary();

    LiveData<MenuItemsState> observeMenuSecondary();

    LiveData<MenuItemsState> observeMenuTertiary();

    void loadMenuSecondary();

    void loadMenuTertiary();
}
