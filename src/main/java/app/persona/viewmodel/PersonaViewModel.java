/*
 * ViewModel that loads a MenuItemList from one of five MenuSource calls (listMenu, shortcutMenu,
 * homeMenu, serviceMenu or topMenu) and publishes each result to one shared LiveData. Each getter
 * starts its own load only while that LiveData holds no value. Whichever getter runs first
 * therefore picks the source, and later getters return the same LiveData with that result. The
 * load methods always set loading and start a new request, replacing whatever a previous source
 * published.
 */
package app.persona.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import menu.MenuLoader;
import menu.MenuSource;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuItemList;

import menu.state.MenuItemListResult;

public class PersonaViewModel extends AndroidViewModel
        implements PersonaViewModelContract {

    private final MenuSource repository;
    /**
     * All getters and load methods share this field, so a value from one source can be read
     * through any getter.
     */
    private final MutableLiveData<MenuItemListResult> state;

    public PersonaViewModel(Application application) {
        this(application, new MenuLoader(application));
    }


    public PersonaViewModel(Application application, MenuSource repository) {
        super(application);
        this.repository = repository;
        this.state = new MutableLiveData<>();
    }

    @Override
    public LiveData<MenuItemListResult> getPersonaMenusOnline() {
        // Example: if getPersonaMenus ran first, state already holds a value here, so this returns
        // the shortcut-menu result and no list-menu load starts.
        if (state.getValue() == null) {
            loadPersonaMenusOnline();
        }
        return state;
    }

    @Override
    public void loadPersonaMenusOnline() {
        // setValue makes loading visible at once and, unlike postValue, must run on the main
        // thread; the callbacks post, so they can return from any thread.
        state.setValue(MenuItemListResult.loading());
        repository.loadListMenu(new Callback<MenuItemList>() {
            @Override
            public void onError(String message) {
                state.postValue(MenuItemListResult.error(message));
            }

            @Override
            public void onSuccess(MenuItemList data) {
                state.postValue(MenuItemListResult.success(data));
            }
        });
    }

    @Override
    public void loadPersonaMenus() {
        // Uses the shortcut-menu source; its loading state replaces whatever another source left
        // in the shared state.
        state.setValue(MenuItemListResult.loading());
        repository.loadShortcutMenu(new Callback<MenuItemList>() {
            @Override
            public void onError(String message) {
                state.postValue(MenuItemListResult.error(message));
            }

            @Override
            public void onSuccess(MenuItemList data) {
                state.postValue(MenuItemListResult.success(data));
            }
        });
    }

    @Override
    public LiveData<MenuItemListResult> getPersonaMenusReload() {
        // Triggers reloadPersonaMenus, so a first read here loads the service-menu source.
        if (state.getValue() == null) {
            reloadPersonaMenus();
        }
        return state;
    }

    @Override
    public LiveData<MenuItemListResult> getPersonaMenusOffline() {
        // A first read here loads the home-menu source.
        if (state.getValue() == null) {
            loadPersonaMenusOffline();
        }
        return state;
    }

    @Override
    public void loadPersonaMenusOffline() {
        state.setValue(MenuItemListResult.loading());
        repository.loadHomeMenu(new Callback<MenuItemList>() {
            @Override
            public void onError(String message) {
                state.postValue(MenuItemListResult.error(message));
            }

            @Override
            public void onSuccess(MenuItemList data) {
                state.postValue(MenuItemListResult.success(data));
            }
        });
    }

    @Override
    public LiveData<MenuItemListResult> getPersonaMenus() {
        // A first read here loads the shortcut-menu source.
        if (state.getValue() == null) {
            loadPersonaMenus();
        }
        return state;
    }

    @Override
    public LiveData<MenuItemListResult> getMenuItems() {
        // A first read here loads the top-menu source.
        if (state.getValue() == null) {
            loadMenuItems();
        }
        return state;
    }

    @Override
    public void reloadPersonaMenus() {
        // When two loads overlap, whichever callback posts last decides the final shared value,
        // whatever source it came from.
        state.setValue(MenuItemListResult.loading());
        repository.loadServiceMenu(new Callback<MenuItemList>() {
            @Override
            public void onError(String message) {
                state.postValue(MenuItemListResult.error(message));
            }

            @Override
            public void onSuccess(MenuItemList data) {
                state.postValue(MenuItemListResult.success(data));
            }
        });
    }

    @Override
    public void loadMenuItems() {
        state.setValue(MenuItemListResult.loading());
        repository.loadTopMenu(new Callback<MenuItemList>() {
            @Override
            public void onError(String message) {
                state.postValue(MenuItemListResult.error(message));
            }

            @Override
            public void onSuccess(MenuItemList data) {
                state.postValue(MenuItemListResult.success(data));
            }
        });
    }
}
