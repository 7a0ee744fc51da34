/*
 * Android ViewModel that fetches one category through a CategoryRepository and publishes loading,
 * error and success states through a single LiveData. Both load and refresh go through
 * fetchCategories, which drops a request while the current state is still in progress; refresh
 * clears the repository cache first.
 */
package app.category.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.beranda.state.CategoryState;
import app.service.Callback;

import category.CategoryRepository;
import category.CategoryRepositoryImpl;

import id.go.evrazo.smartcity.jaki.beranda.common.model.Category;

public class CategoryViewModelImpl extends AndroidViewModel implements CategoryViewModel {

    protected final CategoryRepository repository;

    protected final MutableLiveData<CategoryState> categories = new MutableLiveData<>();

    /**
     * The default wiring builds a CategoryRepositoryImpl from the application; the second
     * constructor lets another repository be supplied.
     */
    public CategoryViewModelImpl(Application application) {
        this(application, new CategoryRepositoryImpl(application));
    }

    public CategoryViewModelImpl(Application application, CategoryRepository repository) {
        super(application);
        this.repository = repository;
    }

    private void fetchCategories(String key) {
        // A fetch already in progress turns this call into a no-op, so a refresh during loading
        // clears the cache but starts no new request.
        CategoryState state = categories.getValue();
        if (state != null && state.isProgress()) {
            return;
        }
        // setValue shows progress at once and must run on the main thread; the callbacks use
        // postValue, so they may return on any thread.
        categories.setValue(CategoryState.loading());

        repository.getCategory(key, new Callback<Category>() {
            @Override
            public void onError(String message) {
                categories.postValue(CategoryState.error(message));
            }

            @Override
            public void onSuccess(Category result) {
                categories.postValue(CategoryState.success(result));
            }
        });
    }

    @Override
    public void refresh(String categoryId) {
        repository.clearCache();
        fetchCategories(categoryId);
    }

    @Override
    public void load(String categoryId) {
        fetchCategories(categoryId);
    }

    @Override
    public LiveData<CategoryState> getCategories() {
        return categories;
    }
}
