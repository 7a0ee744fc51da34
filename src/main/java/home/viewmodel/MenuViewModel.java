/*
 * Keeps the menu result in one MutableLiveData. loadMenu stores a loading result, asks the
 * MenuItemSource to load, and the callback posts either success or error. getMenu starts a load
 * only on first access.
 */
package home.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.home.data.MenuItemLoader;
import app.home.data.MenuItemSource;
import app.beranda.result.MenuResult;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.beranda.moment.model.MenuItemList;

public class MenuViewModel extends AndroidViewModel implements MenuProvider {
    private final MutableLiveData<MenuResult> menuData;
    private final MenuItemSource menuDataSource;

    public MenuViewModel(Application application) {
        this(application, new MenuItemLoader(application));
    }

    public MenuViewModel(Application application, MenuItemSource menuDataSource) {
        super(application);
        this.menuDataSource = menuDataSource;
        this.menuData = new MutableLiveData<>();
    }

    @Override
    public LiveData<MenuResult> getMenu() {
        // Load lazily on first access
        if (menuData.getValue() == null) {
            // Once any result, including an error, is stored, the value stays non-null, so later
            // getMenu calls never reload; call loadMenu to refresh.
            loadMenu();
        }
        return menuData;
    }

    @Override
    public void loadMenu() {
        // setValue applies at once and must run on the main thread; the callbacks use postValue so
        // they may arrive from any thread.
        menuData.setValue(MenuResult.loading());
        menuDataSource.load(new Callback<MenuItemList>() {
            @Override
            public void onError(String message) {
                menuData.postValue(MenuResult.error(message));
            }

            @Override
            public void onSuccess(MenuItemList data) {
                menuData.postValue(MenuResult.success(data));
            }
        });
    }
}
