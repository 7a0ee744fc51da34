/*
 * Declares loading a profile and observing its load state.
 */
package app.viewmodel5;

import androidx.lifecycle.LiveData;

import app.userpin.state.ProfileState;

public interface ProfileContract {
    void loadProfile( );

    LiveData<ProfileState> getProfileState();
}
