/*
 * Pairs two observable states with the calls that fill them: loadList posts to getListState, and
 * loadDetail posts to getDetailState for the given item.
 */
package app.galranor.viewmodel;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.calviza.galranor.model.GalraNorItem;

import profile.state.GalraNorState;
import profile.state.UserAccountState;

public interface GalraNorContract {
    LiveData<UserAccountState> getDetailState();

    LiveData<GalraNorState> getListState();

    void loadList();

    void loadDetail(GalraNorItem item);
}
