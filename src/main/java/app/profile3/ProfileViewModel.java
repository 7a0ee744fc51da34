/*
 * The contract for loading the user's profile and submitting a password change, with each outcome
 * reported through its own observable state.
 */
package app.profile3;

import androidx.lifecycle.LiveData;

import model.verification.ProfileState;

import app.oblelia.state.KpdjListState;

public interface ProfileViewModel {
    void loadProfile();

    void updatePassword(String password, String password2);

    LiveData<KpdjListState> getPasswordState();

    LiveData<ProfileState> getProfileState();
}
