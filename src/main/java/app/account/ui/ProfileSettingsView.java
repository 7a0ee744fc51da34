/*
 * ProfileSettingsFragment implements this interface. It forwards each observed state from
 * onProfileStateChanged to the dispatcher, which calls the other three methods back.
 */
package app.account.ui;

import id.go.evrazo.smartcity.jaki.account.model.ProfileSetting;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;

import viewstate.ProfileSettingState;

/**
 * Contract filled by ProfileViewDispatcher for each ProfileSettingState.
 */
public interface ProfileSettingsView {
    void setLoading(boolean loading);

    void showError(String message);

    void onProfileSettingSelected(UserProfile profile, ProfileSetting.ProfileSettingOption option);

    void onProfileStateChanged(ProfileSettingState profileState);
}
