package resource;

import id.go.evrazo.smartcity.jaki.R;

/**
 * String resource ids of the report moderation (comment flagging) screens.
 */
public final class CRMResourceIds {
    public static int comment_reported = R.string.comment_reported;
}
