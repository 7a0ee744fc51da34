package app.deleteaccount;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Layouts of the delete-account screens.
 */
public final class LayoutIds {
    public static int deleteAccount = R.layout.delete_account;
    public static int closable = R.layout.closable;
}
