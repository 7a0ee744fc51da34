package app.gridmenu.viewmodel;

import androidx.lifecycle.LiveData;

import api.state.LoadState;

/**
 * GridMenuViewModel implements this, and callers see the menu only as LiveData.
 */
public interface GridMenuViewModelContract {
    LiveData<LoadState> getMenu();

    void reload();
}
