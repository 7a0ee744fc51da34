package app.account.ui;

import id.go.evrazo.smartcity.jaki.account.model.ProfileSetting;

import viewstate.ProfileSettingState;

/**
 * Applies one ProfileSettingState in a fixed order: loading first, then the selected setting, then the
 * message.
 */
public final class ProfileViewDispatcher {
    public static void dispatch(ProfileSettingsView view, ProfileSettingState state) {
        view.setLoading(state.isProgress());

        // Setting and message are checked independently, so one state can trigger both.
        if (state.hasSetting()) {
            ProfileSetting setting = state.getSetting();
            view.onProfileSettingSelected(setting.getProfile(), setting.getOption());
        }

        if (state.hasMessage()) {
            view.showError(state.getMessage());
        }
    }
}
