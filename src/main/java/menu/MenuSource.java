/*
 * Declares six menu loads that report through a callback instead of a return value: five deliver a
 * MenuItemList, and loadPersonas delivers a MenuPersonaList.
 */
package menu;

import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuItemList;
import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuPersonaList;

import app.service.Callback;

public interface MenuSource {

    void loadHomeMenu(Callback<MenuItemList> listener);

    void loadTopMenu(Callback<MenuItemList> listener);

    void loadShortcutMenu(Callback<MenuItemList> listener);

    void loadListMenu(Callback<MenuItemList> listener);

    void loadPersonas(Callback<MenuPersonaList> callback);

    void loadServiceMenu(Callback<MenuItemList> listener);
}
