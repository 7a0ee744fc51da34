/*
 * Static, non-final fields copy three string resource ids from the generated R class for callers
 * to show.
 */
package app.res.ids;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Messages shown after a profile edit.
 */
public final class ProfileMessageIds {
    public static int codeVerified = R.string.account_password_created;
    public static int phoneUpdated = R.string.account_phone_updated;
    public static int nameUpdated = R.string.account_name_updated;
}
