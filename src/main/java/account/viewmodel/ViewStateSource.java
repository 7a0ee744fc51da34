package account.viewmodel;

import androidx.lifecycle.LiveData;
import state.ScreenState;

/**
 * Source of a single screen state for a view to observe.
 */
public interface ViewStateSource {
    LiveData<ScreenState> getState();
}
