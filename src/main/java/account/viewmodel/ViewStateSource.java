/*
 * Single-method source of CheckPhoneState updates as LiveData.
 */
package account.viewmodel;

import androidx.lifecycle.LiveData;
import viewstate.CheckPhoneState;

public interface ViewStateSource {
    LiveData<CheckPhoneState> getState();
}
