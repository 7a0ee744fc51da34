/*
 * Static holders of the account screens' layout resource IDs, copied from the app's R class for
 * the screens that inflate them.
 */
package accountres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Layouts of the account screens.
 */
public final class LayoutIds {
    public static int activityDeleteAccount = R.layout.activity_delete_account;
    public static int activityDeleteAccountOption = R.layout.activity_delete_account_option;
    public static int activityCommonSetting = R.layout.activity_common_setting;
}
