/*
 * Contract for a screen showing verification data: supply or load the profile pair, observe the
 * combined result, and read the verification profile directly or through a callback.
 */
package account.ui;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

import app.common.callback.Consumer;
import app.profile.state.ProfileResult;

public interface VerifyIdViewModel {

  void setProfileData(VerifyIdProfile verifyIdProfile, Profile profile);

  void loadProfile();

  VerifyIdProfile getVerifyIdProfile();

  void ifVerifyIdLoaded(Consumer<VerifyIdProfile> action);

  LiveData<ProfileResult> getProfileState();
}
