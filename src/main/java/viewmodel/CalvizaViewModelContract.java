package viewmodel;

import androidx.lifecycle.LiveData;

import calviza.result.CalvizaListState;
import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;

/**
 * Implementations expose one LiveData for the list state, and loadCalviza drives its changes.
 */
public interface CalvizaViewModelContract {
    LiveData<CalvizaListState> getState();

    void loadCalviza(FamilyInfo family);
}
