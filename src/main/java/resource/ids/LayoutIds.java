/*
 * Holds integer layout resource ids as public static fields, grouped by screen area. The numbers
 * are written out here instead of being read from the generated R class. They therefore match the
 * layouts only while the resource build assigns the same values. The fields are not final and can
 * be reassigned at run time.
 */
package resource.ids;

public final class LayoutIds {

    public static int layoutNotificationItem = 2131558483;
    public static int layoutNotificationDetail = 2131558484;

    public static int layoutReportItem = 2131558485;
    public static int layoutReportDetail = 2131558486;

    public static int layoutBillItem = 2131558754;
    public static int layoutBillDetail = 2131558755;

    public static int layoutMediaItem = 2131558756;
    public static int layoutMediaFull = 2131558757;

    public static int layoutFooter = 2131558758;
    public static int layoutEmptyState = 2131558759;

    public static int layoutDialog = 2131558965;
    public static int layoutSheet = 2131558966;
    public static int layoutToolbar = 2131558968;
    public static int layoutCard = 2131558969;

    public static int layoutRowSimple = 2131559293;
    public static int layoutRowDetail = 2131559294;

    public static int layoutFragmentMain = 2131559295;
    public static int layoutFragmentDetail = 2131559296;

}
