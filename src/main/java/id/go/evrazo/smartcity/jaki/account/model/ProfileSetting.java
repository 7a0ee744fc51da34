/*
 * Pairs a UserProfile with the setting action chosen for it, either changing the password or
 * changing the PIN; both are set in the constructor and only read afterwards.
 */
package id.go.evrazo.smartcity.jaki.account.model;

public class ProfileSetting {
    private ProfileSettingOption option;
    private UserProfile profile;

    public ProfileSetting(UserProfile profile, ProfileSettingOption option) {
        this.profile = profile;
        this.option = option;
    }

    public ProfileSettingOption getOption() {
        return option;
    }

    public UserProfile getProfile() {
        return profile;
    }

    public enum ProfileSettingOption {
        CHANGE_PASSWORD, CHANGE_PIN
    }
}
