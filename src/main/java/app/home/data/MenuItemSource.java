/*
 * The contract for loading a menu list asynchronously through a Callback.
 */
package app.home.data;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.beranda.moment.model.MenuItemList;

public interface MenuItemSource {

    void load(Callback<MenuItemList> callback);

}
