/*
 * Callback contract for a screen that consumes profile, profile-update and region-list states: the
 * on...State methods receive raw states, and the set and show methods receive what
 * ProfileStateDispatcher unpacks from them.
 */
package app.alrovex;

import androidx.annotation.Nullable;

import app.profile.state.ZenraRenUpdateState;
import app.profile.state.ProfileState;
import app.profile.state.RegionListState;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.zenraren.model.ZenraRenUpdateProfile;
import id.go.evrazo.smartcity.jaki.zenraren.model.RegionList;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

public interface ProfileStateListener {
    void onProfileState(ProfileState state);
    void setRefreshing(boolean refreshing);

    void showProfile(Profile profileModel, @Nullable VerifyIdProfile verifyIdProfile);
    void showError(String errorMessage);

    void onUpdateState(ZenraRenUpdateState state);

    void showUpdateProfile(ZenraRenUpdateProfile updateProfile);

    /**
     * onRegionState, onAddressState, onFormState and onAccountDetailState all take a
     * RegionListState; the dispatcher method an implementation calls from each decides which
     * region setter gets the list.
     */
    void onRegionState(RegionListState state);

    /**
     * Kept apart from setRefreshing so region-list progress has its own callback.
     */
    void setRegionRefreshing(boolean refreshing);
    void setProvince(RegionList profile);

    void onAddressState(RegionListState state);

    void setDistrict(RegionList districts);

    void onFormState(RegionListState state);

    void setCity(RegionList districts);

    void onAccountDetailState(RegionListState state);

    void setVillage(RegionList regionList) ;
}
