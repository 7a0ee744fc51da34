/*
 * Mutable static string resource IDs. Two are numeric literals and four come from R.string; none
 * is final, so any code may reassign them.
 */
package app.resources;

import id.go.evrazo.smartcity.jaki.R;

public final class StringIds {
  public static int dial_phone = 2131820554;
  public static int email_me = 2131820555;

    public static int errorTitle = R.string.account_error_title;

    public static int invalidUsername = R.string.account_invalid_username;

    public static int unavailableMessage = R.string.account_unavailable_message;

    public static int unavailableTitle = R.string.account_unavailable_title;
}
