/*
 * Supplies the menu category list asynchronously through a callback.
 */
package category;

import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategoryList;

import app.service.Callback;

public interface MenuCategorySource {

    void load(Callback<MenuCategoryList> callback);
}
