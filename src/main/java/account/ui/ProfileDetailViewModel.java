/*
 * Contract for a profile detail screen: observe a combined detail state and a NIK visibility
 * summary, supply or load the profile pair, toggle expansion, and run an action on the loaded
 * pair.
 */
package account.ui;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

import app.common.callback.BiConsumer;
import app.profile.state.NikVisibility;
import app.profile.state.VerifyProfileResult;

public interface ProfileDetailViewModel {

  LiveData<VerifyProfileResult> getDetailState();

  void setProfiles(VerifyIdProfile verifyIdProfile, Profile profile);

  void loadProfile();

  void toggleExpanded();

  LiveData<NikVisibility> getSummaryState();

  void ifProfilesLoaded(BiConsumer<Profile, VerifyIdProfile> action);
}
