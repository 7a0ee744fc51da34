/*
 * Callbacks through which CategoryBinder pushes loading, category data and a message into the
 * category screen.
 */
package category2;

import app.beranda.state.CategoryState;

import id.go.evrazo.smartcity.jaki.beranda.common.model.Category;

public interface CategoryView {

    void showCategory(Category category);
    void setLoading(boolean loading);
    void render(CategoryState state);
    void openCategoryScreen(String message);
}
