/*
 * Exposes the view ids of the account menu items as static fields, so code can find or match them
 * here.
 */
package te;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Items of the account menu.
 */
public final class ViewIds {
    public static int profileItem = R.id.profileItem;

    public static int logoutItem = R.id.logoutItem;

    public static int changePinView = R.id.changePinView;
    public static int deleteAccountView = R.id.deleteAccountView;
    public static int changePasswordView = R.id.changePasswordView;
}
