/*
 * Looks up a single category by id asynchronously and lets callers drop cached data.
 */
package category;

import id.go.evrazo.smartcity.jaki.beranda.common.model.Category;

import app.service.Callback;

public interface CategoryRepository {

    void getCategory(String id, Callback<Category> callback);

    void clearCache();
}
