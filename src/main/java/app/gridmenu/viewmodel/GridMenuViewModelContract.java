package app.gridmenu.viewmodel;

import androidx.lifecycle.s_2;

import api.state.LoadState;

/**
 * GridMenuViewModel implements this, and callers see the menu only as s_2.
 */
public interface GridMenuViewModelContract {
    s_2<LoadState> getMenu();

    void reload();
}
