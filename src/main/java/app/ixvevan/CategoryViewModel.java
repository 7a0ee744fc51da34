/*
 * Exposes the category groups as ListUiState LiveData and fills them from the repository. Each
 * load first publishes a loading state, then, from the repository callback, either a success with
 * the groups or an error with its message. The constructor starts the first load, so observers see
 * loading straight away.
 */
package app.ixvevan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.service.ListCallback;
import app.ui.model.CategoryModel;
import app.ui.model.ListUiState;

import peta.PetaRepository;
import peta.PetaRepositoryImpl;

/**
 * Loads the category groups once when created; loadCategories loads them again.
 */
public class CategoryViewModel extends AndroidViewModel implements CategoryListContract {

    private final PetaRepository repository;
    private final MutableLiveData<ListUiState> categories = new MutableLiveData<>();

    public CategoryViewModel(Application application) {
        this(application, new PetaRepositoryImpl(application));
    }

    /**
     * Takes the repository from outside, so any PetaRepository can replace the default one;
     * loadCategories runs last because it needs the repository field already assigned.
     */
    public CategoryViewModel(Application application, PetaRepository repository) {
        super(application);
        this.repository = repository;
        loadCategories();
    }

    @Override
    public LiveData<ListUiState> getCategories() {
        return categories;
    }

    @Override
    public void loadCategories() {
        // setValue only works on the main thread, so loadCategories and the repository's callbacks
        // must run there.
        categories.setValue(ListUiState.loading());
        repository.fetchCategories(new ListCallback<CategoryModel>() {
            @Override
            public void onSuccess(List<CategoryModel> values) {
                categories.setValue(ListUiState.success(values));
            }

            @Override
            public void onError(String message) {
                categories.setValue(ListUiState.error(message));
            }
        });
    }
}
