package app.gridmenu.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;

import app.beranda.gridmenu.GridMenuDataSource;
import app.beranda.gridmenu.GridMenuRepositoryImpl;

import api.state.LoadState;

import id.go.evrazo.smartcity.jaki.beranda.gridmenu.model.GridMenuList;

import app.service.Callback;

public class GridMenuViewModel extends AndroidViewModel implements GridMenuViewModelContract {

    private final GridMenuDataSource repository;
    private final u_2<LoadState> menuData;

    public GridMenuViewModel(Application application) {
        this(application, new GridMenuRepositoryImpl(application));
    }

    /**
     * Because the data source is a parameter, a GridMenuDataSource other than
     * GridMenuRepositoryImpl can be supplied.
     */
    public GridMenuViewModel(Application application, GridMenuDataSource repository) {
        super(application);
        this.repository = repository;

        menuData = new u_2<>();
    }

    private void loadMenu() {
        // A loading state goes to menuData before the request starts. The callback then passes it
        // an error or success state.
        menuData.l(LoadState.loading());
        repository.loadGridMenus(new Callback<GridMenuList>() {
            @Override
            public void onError(String message) {
                menuData.l(LoadState.error(message));
            }

            @Override
            public void onSuccess(GridMenuList data) {
                menuData.l(LoadState.success(data));
            }
        });
    }

    @Override
    public void reload() {
        // Unlike getMenu, this has no null check, so each call starts a new request.
        loadMenu();
    }

    @Override
    public s_2<LoadState> getMenu() {
        // Load lazily on first access
        if (menuData.f() == null)
            loadMenu();

        return menuData;
    }
}
