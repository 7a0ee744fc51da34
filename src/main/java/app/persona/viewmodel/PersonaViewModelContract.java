/*
 * Contract pairing getters with load methods for MenuItemList results; PersonaViewModel backs
 * every getter with one shared LiveData and starts a load only when it is empty.
 */
package app.persona.viewmodel;

import androidx.lifecycle.LiveData;

import menu.state.MenuItemListResult;

public interface PersonaViewModelContract {

    LiveData<MenuItemListResult> getPersonaMenusOnline();

    void loadPersonaMenusOnline();

    void loadPersonaMenus();

    LiveData<MenuItemListResult> getPersonaMenusReload();

    LiveData<MenuItemListResult> getPersonaMenusOffline();

    void loadPersonaMenusOffline();

    LiveData<MenuItemListResult> getPersonaMenus();

    LiveData<MenuItemListResult> getMenuItems();

    void reloadPersonaMenus();

    void loadMenuItems();
}
