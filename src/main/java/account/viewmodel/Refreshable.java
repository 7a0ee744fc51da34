package account.viewmodel;

import androidx.lifecycle.LiveData;
import state.LoadState;

/**
 * Exposes a load state, and clear resets what has been loaded.
 */
public interface Refreshable {
    LiveData<LoadState> getState();

    void clear();
}
