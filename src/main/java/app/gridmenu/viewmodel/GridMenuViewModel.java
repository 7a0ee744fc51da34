/*
 * Exposes the grid menu load as one LiveData of LoadState. The first getMenu call, or any reload
 * call, posts a loading state, asks the GridMenuDataSource for menus, and then posts an error or
 * success state from the callback. The same LiveData instance is kept for the model's lifetime, so
 * its observers also receive the states of later reloads.
 */
package app.gridmenu.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.beranda.gridmenu.GridMenuDataSource;
import app.beranda.gridmenu.GridMenuRepositoryImpl;

import api.state.LoadState;

import id.go.evrazo.smartcity.jaki.beranda.gridmenu.model.GridMenuList;

import app.service.Callback;

public class GridMenuViewModel extends AndroidViewModel implements GridMenuViewModelContract {

    private final GridMenuDataSource repository;
    private final MutableLiveData<LoadState> menuData;

    public GridMenuViewModel(Application application) {
        this(application, new GridMenuRepositoryImpl(application));
    }

    public GridMenuViewModel(Application application, GridMenuDataSource repository) {
        super(application);
        this.repository = repository;

        menuData = new MutableLiveData<>();
    }

    private void loadMenu() {
        // postValue rather than setValue, so the callback may run on any thread; LiveData hands
        // posted values to observers on the main thread.
        menuData.postValue(LoadState.loading());
        repository.loadGridMenus(new Callback<GridMenuList>() {
            @Override
            public void onError(String message) {
                menuData.postValue(LoadState.error(message));
            }

            @Override
            public void onSuccess(GridMenuList data) {
                menuData.postValue(LoadState.success(data));
            }
        });
    }

    @Override
    public void reload() {
        loadMenu();
    }

    @Override
    public LiveData<LoadState> getMenu() {
        // Load lazily on first access
        if (menuData.getValue() == null)
            loadMenu();

        return menuData;
    }
}
