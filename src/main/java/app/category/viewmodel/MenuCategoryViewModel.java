/*
 * ViewModel that loads the menu-category list from a MenuCategorySource and publishes loading,
 * error and success through one LiveData. The first getMenuCategories call starts the load, and
 * refresh reloads unconditionally.
 */
package app.category.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import category.AssetMenuCategorySource;
import category.MenuCategorySource;

import app.beranda.state.MenuCategoryState;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategoryList;

public class MenuCategoryViewModel extends AndroidViewModel
        implements MenuCategoryContract {

    private final MenuCategorySource repository;
    private final MutableLiveData<MenuCategoryState> menuState;
    /**
     * Set on the first automatic load, so later getMenuCategories calls do not start another one.
     */
    private boolean loadStarted;

    public MenuCategoryViewModel(Application application) {
        this(application, new AssetMenuCategorySource(application));
    }


    public MenuCategoryViewModel(Application application,
            MenuCategorySource repository) {
        super(application);
        this.repository = repository;
        this.menuState = new MutableLiveData<>();
    }

    private void fetchMenuCategories() {
        // The loading state is posted rather than set, so getValue can stay null until the main
        // thread handles it.
        menuState.postValue(MenuCategoryState.loading());
        repository.load(new Callback<MenuCategoryList>() {
            @Override
            public void onError(String message) {
                menuState.postValue(MenuCategoryState.error(message));
            }

            @Override
            public void onSuccess(MenuCategoryList data) {
                menuState.postValue(MenuCategoryState.success(data));
            }
        });
    }

    @Override
    public LiveData<MenuCategoryState> getMenuCategories() {
        // Checking loadStarted covers the window in which the posted loading state has not landed
        // yet; without it, two quick calls would both fetch.
        if (menuState.getValue() == null && !loadStarted) {
            loadStarted = true;
            fetchMenuCategories();
        }
        return menuState;
    }

    @Override
    public void refresh() {
        // Unlike the getter, this has no progress guard: each call posts loading and starts a new
        // load.
        fetchMenuCategories();
    }
}
