package te;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Layout of the account menu.
 */
public final class LayoutIds {
    public static int accountMenuLayout = R.layout.fragment_account_menu;

    public static int profileSettingsLayout = R.layout.profile_settings;
}
