/*
 * Lets a screen request a profile setting change and observe its state.
 */
package account.viewmodel;

import androidx.lifecycle.LiveData;
import id.go.evrazo.smartcity.jaki.account.model.ProfileSetting;
import viewstate.ProfileSettingState;

public interface ProfileSettingsHost {

    void updateSetting(ProfileSetting.ProfileSettingOption option);

    LiveData<ProfileSettingState> getSettingState();
}
