/*
 * Immutable state built through three factories. createProgress sets only the flag, createSuccess
 * only the setting and createError only the message, so an observer can check isProgress,
 * hasSetting and hasMessage in turn.
 */
package viewstate;

import id.go.evrazo.smartcity.jaki.account.model.ProfileSetting;

/**
 * Opening a profile setting: in progress, ready (the setting with the freshly loaded profile), or
 * failed with a message.
 */
public class ProfileSettingState {
    private final boolean progress;
    private final ProfileSetting setting;
    private final String message;

    private ProfileSettingState(boolean progress, ProfileSetting setting, String message) {
        this.progress = progress;
        this.setting = setting;
        this.message = message;
    }

    public static ProfileSettingState createProgress() {
        return new ProfileSettingState(true, null, null);
    }

    public static ProfileSettingState createSuccess(ProfileSetting setting) {
        return new ProfileSettingState(false, setting, null);
    }

    public static ProfileSettingState createError(String message) {
        return new ProfileSettingState(false, null, message);
    }

    public boolean isProgress() {
        return progress;
    }

    /**
     * Tests the field, not which factory was used: createSuccess(null) gives a state where this is
     * false and hasMessage is false too.
     */
    public boolean hasSetting() {
        return setting != null;
    }

    public ProfileSetting getSetting() {
        return setting;
    }

    /**
     * createError(null) likewise leaves this false.
     */
    public boolean hasMessage() {
        return message != null;
    }

    public String getMessage() {
        return message;
    }
}
