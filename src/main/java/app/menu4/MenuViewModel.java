/*
 * View model that loads the menu item list and the menu categories from two injected sources. It
 * publishes each result through its own LiveData as loading, success or error values. A successful
 * menu load is kept in memory. Later calls to getMenuState then republish that list instead of
 * loading again, while an uncached call starts both loads.
 */
package app.menu4;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.beranda.menu.MenuResult;
import app.beranda.state.MenuCategoryState;

import category.AssetMenuCategorySource;
import category.MenuCategorySource;

import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategoryList;
import id.go.evrazo.smartcity.jaki.beranda.listmenu.model.MenuItemList;

import menu2.MenuLoader;
import menu2.MenuLoaderImpl;

import app.service.Callback;

public class MenuViewModel extends AndroidViewModel implements MenuViewModelContract {

    private static final Logger LOG = LoggerFactory.getLogger(MenuViewModel.class);

    private final MenuLoader menuRepository;
    private final MenuCategorySource categoryRepository;

    private final MutableLiveData<MenuResult> menuState;
    private final MutableLiveData<MenuCategoryState> categoryState;

    /**
     * Last successful menu list, written from the loader callback. While it is null, getMenuState
     * triggers a fresh load of both menus and categories.
     */
    private MenuItemList menuItems;

    /**
     * Builds the default loader and the asset-backed category source from the application. The
     * other constructor accepts substitutes.
     */
    public MenuViewModel(Application application) {
        this(
                application,
                new MenuLoaderImpl(application),
                new AssetMenuCategorySource(application)
        );
    }

    public MenuViewModel(
            Application application,
            MenuLoader menuRepository,
            MenuCategorySource categoryRepository
    ) {
        super(application);
        this.menuRepository = menuRepository;
        this.categoryRepository = categoryRepository;
        this.menuState = new MutableLiveData<MenuResult>();
        this.categoryState = new MutableLiveData<MenuCategoryState>();
    }

    @Override
    public LiveData<MenuCategoryState> getCategoryState() {
        return this.categoryState;
    }

    @Override
    public LiveData<MenuResult> getMenuState() {
        // setValue is used for the cached case, so this must run on the main thread; the observer
        // sees the cached list immediately.
        if (menuItems != null) {
            menuState.setValue(MenuResult.success(menuItems));
        } else {
            // Also reloads categories as a side effect. loadAll publishes through postValue, so
            // the returned LiveData may not yet hold the loading value when this method returns.
            loadAll();
        }
        return menuState;
    }

    public void loadAll() {
        loadMenus();
        loadCategories();
    }

    @Override
    public void loadCategories() {
        // Loading is posted before the request starts, so the observer sees progress even if the
        // source answers quickly; the result posted afterwards replaces it.
        categoryState.postValue(MenuCategoryState.loading());
        categoryRepository.load(new Callback<MenuCategoryList>(){
            @Override
            public void onError(String error) {
                categoryState.postValue(MenuCategoryState.error(error));
            }

            @Override
            public void onSuccess(MenuCategoryList response) {
                categoryState.postValue(MenuCategoryState.success(response));
            }
        });
    }

    @Override
    public void loadMenus() {
        menuState.postValue(MenuResult.loading());
        menuRepository.loadMenus(new Callback<MenuItemList>() {
            @Override
            public void onError(String error) {
                menuState.postValue(MenuResult.error(error));
            }

            @Override
            public void onSuccess(MenuItemList response) {
                // The cache is filled before posting, so a getMenuState call after this point
                // reuses the list instead of reloading. Error results leave any earlier cached
                // list in place.
                menuItems = response;
                menuState.postValue(MenuResult.success(response));
            }
        });
    }
}
