/*
 * Exposes, as static fields, the string resource ids of the account menu's event names and of the
 * settings action and category.
 */
package te;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Texts of the account menu and profile settings.
 */
public final class StringIds {
    public static int changePinEventName = R.string.account_event_change_pin;
    public static int changePasswordEventName = R.string.account_event_change_password;
    public static int deleteAccountEventName = R.string.account_event_delete_account;
    public static int settingsAction = R.string.account_event_settings_action;
    public static int settingsCategory = R.string.account_event_settings_category;
}
