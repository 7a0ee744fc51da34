package accountres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Texts of the account screens.
 */
public final class StringIds {
    public static int commonSettingTitle = R.string.account_common_setting_title;
}
