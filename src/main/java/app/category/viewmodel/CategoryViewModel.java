/*
 * Contract for loading or reloading one category by id and observing its state.
 */
package app.category.viewmodel;

import androidx.lifecycle.LiveData;

import app.beranda.state.CategoryState;

public interface CategoryViewModel {

    void refresh(String categoryId);

    void load(String categoryId);

    LiveData<CategoryState> getCategories();
}
