/*
 * Holds integer string resource ids as public static fields, to be passed to calls such as
 * getString. Each value is written out as a literal, so it stays valid only while the resource
 * build gives that string the same number. None of the fields is final, so a reassignment anywhere
 * changes the id every reader sees.
 */
package resource.ids;

public final class StringIds {

    public static int stringTitleHome = 2131951776;
    public static int stringTitleReport = 2131951777;

    public static int stringButtonSubmit = 2131951778;
    public static int stringButtonCancel = 2131951779;

    public static int stringEmpty = 2131951780;
    public static int stringLoading = 2131951781;
    public static int stringError = 2131951782;
    public static int stringRetry = 2131951783;

    public static int stringConfirm = 2131951784;
    public static int stringDelete = 2131951785;
    public static int stringShare = 2131951786;
    public static int stringOpen = 2131951787;

    public static int stringPermission = 2131951837;
    public static int stringAbout = 2131951856;

    public static int stringNoData = 2131952528;

    public static int stringDate = 2131952532;
    public static int stringAmount = 2131952538;
    public static int stringUnknownError = 2131952539;

    public static int stringSuccess = 2131952541;
    public static int stringWarning = 2131952543;

    public static int stringClose = 2131952545;
    public static int stringNext = 2131952546;
    public static int stringPrevious = 2131952547;
    public static int stringDone = 2131952548;

}
