package views;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Views of the profile action screen.
 */
public final class ViewIds {
    public static int deleteAccount = R.id.deleteAccount;
    public static int home = R.id.home;
    public static int editProfile = R.id.editProfile;
}
