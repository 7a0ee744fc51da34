package profile.viewmodel;

import androidx.lifecycle.s_2;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;

import app.account.ProfileState;

/**
 * Profile and verify-ID state, read by the UI. loadProfile starts the account fetch.
 */
public interface ProfileViewModelContract {

    s_2<VerifyIdResource> getVerifyState();

    s_2<ProfileState> getProfileState();

    VerifyIdProfile getVerifyIdProfile();

    Profile getProfile();

    void loadProfile();
}
