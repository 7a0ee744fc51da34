/*
 * Groups integer identifiers for four text labels in static fields that are not final.
 */
package app.ids;

public final class StringIds {

    public static int labelError = 2131952777;
    public static int labelSuccess = 2131952779;

    public static int labelRetry = 2131952780;
    public static int labelLoading = 2131953024;

}
