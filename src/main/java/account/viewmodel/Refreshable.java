/*
 * Exposes a LiveData of UserProfileState, together with a clear method.
 */
package account.viewmodel;

import androidx.lifecycle.LiveData;
import viewstate.UserProfileState;

public interface Refreshable {
    LiveData<UserProfileState> getState();

    void clear();
}
