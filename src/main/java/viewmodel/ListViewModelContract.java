package viewmodel;

import androidx.lifecycle.LiveData;

import calviza.result.CalvizaListResult;

/**
 * Same shape as the Calviza contract, but the load takes no family argument.
 */
public interface ListViewModelContract {
    LiveData<CalvizaListResult> getState();

    void loadItems();
}
