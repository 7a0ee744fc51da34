package app.res.ids;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Messages shown after a profile edit.
 */
public final class ProfileMessageIds {
    public static int codeVerified = R.string.p3_password_created;
    public static int phoneUpdated = R.string.p3_phone_updated;
    public static int nameUpdated = R.string.p3_name_updated;
}
