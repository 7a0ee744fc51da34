/*
 * Backs every observe method with the same MutableLiveData, so whichever load ran last decides
 * what all observers see. Each load sets loading synchronously, calls one MenuCallbacks fetch, and
 * posts error or success from the callback. The observe methods start a load only while the shared
 * value is null. They pair as follows: observeMenu with fetchMenuItems, observeMenuPrimary with
 * fetchMenuItemsBySection, observeMenuSecondary with fetchMenuItemsByCategory, and
 * observeMenuTertiary with fetchMenuItemsCached.
 */
package app.beranda.goals;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuItemList;

import app.service.Callback;
import app.beranda.menu3.MenuCallbacks;
import app.beranda.menu3.MenuLoader;
import app.goals.MenuItemsState;

public class MenuViewModel extends AndroidViewModel implements MenuContract {
    private final MenuCallbacks repository;
    private final MutableLiveData<MenuItemsState> menuLiveData;

    public MenuViewModel(Application application) {
        this(application,  new MenuLoader(application));
    }

    @Override
    public void refreshMenu() {
        // setValue must run on the main thread, so refreshMenu and the other load methods may only
        // be called there; the callbacks instead use postValue.
        menuLiveData.setValue(MenuItemsState.loading());
        repository.fetchMenuItemsByCategory(new Callback<MenuItemList>() {
            @Override
            public void onError(String message) {
                menuLiveData.postValue(MenuItemsState.error(message));
            }

            @Override
            public void onSuccess(MenuItemList data) {
                menuLiveData.postValue(MenuItemsState.success(data));
            }
        });
    }

    @Override
    public LiveData<MenuItemsState> observeMenu() {
        if (menuLiveData.getValue() == null) {
            // Only the first observer triggers a fetch. Once any load has set a value, including
            // loading or error, later observe calls just return the shared LiveData.
            loadMenuTertiary();
        }

        return menuLiveData;
    }

    @Override
    public void loadMenuPrimary() {
        menuLiveData.setValue(MenuItemsState.loading());
        repository.fetchMenuItemsBySection(new Callback<MenuItemList>() {
            @Override
            public void onError(String message) {
                menuLiveData.postValue(MenuItemsState.error(message));
            }

            @Override
            public void onSuccess(MenuItemList data) {
                menuLiveData.postValue(MenuItemsState.success(data));
            }
        });
    }

    @Override
    public LiveData<MenuItemsState> observeMenuPrimary() {
        if (menuLiveData.getValue() == null) {
            loadMenuPrimary();
        }

        return menuLiveData;
    }

    @Override
    public LiveData<MenuItemsState> observeMenuSecondary() {
        if (menuLiveData.getValue() == null) {
            refreshMenu();
        }

        return menuLiveData;
    }

    @Override
    public LiveData<MenuItemsState> observeMenuTertiary() {
        if (menuLiveData.getValue() == null) {
            // Because the value is shared, an earlier observeMenu or load call makes this return
            // that other data instead of fetching.
            loadMenuSecondary();
        }

        return menuLiveData;
    }

    @Override
    public void loadMenuSecondary() {
        menuLiveData.setValue(MenuItemsState.loading());
        repository.fetchMenuItemsCached(new Callback<MenuItemList>() {
            @Override
            public void onError(String message) {
                menuLiveData.postValue(MenuItemsState.error(message));
            }

            @Override
            public void onSuccess(MenuItemList data) {
                menuLiveData.postValue(MenuItemsState.success(data));
            }
        });
    }

    @Override
    public void loadMenuTertiary() {
        menuLiveData.setValue(MenuItemsState.loading());
        repository.fetchMenuItems(new Callback<MenuItemList>() {
            @Override
            public void onError(String message) {
                menuLiveData.postValue(MenuItemsState.error(message));
            }

            @Override
            public void onSuccess(MenuItemList data) {
                menuLiveData.postValue(MenuItemsState.success(data));
            }
        });
    }

    /**
     * Accepts any MenuCallbacks; the one-argument constructor passes a new MenuLoader.
     */
    public MenuViewModel(Application application, MenuCallbacks repository) {
        super(application);

        this.repository = repository;
        menuLiveData = new MutableLiveData<>();
    }
}
