package app.account.ui;

import id.go.evrazo.smartcity.jaki.account.model.ProfileSetting;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;

import we.ProfileState;

/**
 * Contract filled by ProfileViewDispatcher for each ProfileState.
 */
public interface ProfileSettingsView {
    void setLoading(boolean loading);

    void showError(String message);

    void onProfileSettingSelected(UserProfile profile, ProfileSetting.ProfileSettingOption option);

    void onProfileStateChanged(ProfileState profileState);
}
