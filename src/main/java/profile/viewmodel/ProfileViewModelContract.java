/*
 * Contract that ProfileViewModel implements: two observable state streams, getters for the last
 * loaded profiles, and loadProfile to start a load.
 */
package profile.viewmodel;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;

import app.account.ProfileState;

public interface ProfileViewModelContract {

    LiveData<VerifyIdResource> getVerifyState();

    LiveData<ProfileState> getProfileState();

    VerifyIdProfile getVerifyIdProfile();

    Profile getProfile();

    void loadProfile();
}
