package te;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Texts of the account menu and profile settings.
 */
public final class StringIds {
    public static int changePinEventName = R.string.p3_event_change_pin;
    public static int changePasswordEventName = R.string.p3_event_change_password;
    public static int deleteAccountEventName = R.string.p3_event_delete_account;
    public static int settingsAction = R.string.p3_event_settings_action;
    public static int settingsCategory = R.string.p3_event_settings_category;
}
