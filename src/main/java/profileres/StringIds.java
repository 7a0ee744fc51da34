/*
 * Holds the R.string ids of the profile edit screen title and its name, password and phone titles.
 */
package profileres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Texts of the profile edit screens.
 */
public final class StringIds {
    public static int screenTitle = R.string.account_profile_component_screen;
    public static int changeNameTitle = R.string.account_change_name_title;
    public static int passwordTitle = R.string.account_password_title;
    public static int changePhoneTitle = R.string.account_change_phone_title;
}
