package profileres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Texts of the profile edit screens.
 */
public final class StringIds {
    public static int screenTitle = R.string.p3_profile_component_screen;
    public static int changeNameTitle = R.string.p3_change_name_title;
    public static int passwordTitle = R.string.p3_password_title;
    public static int changePhoneTitle = R.string.p3_change_phone_title;
}
