/*
 * Holds integer drawable resource ids as public static fields that callers read by name. The
 * fields are not final, so a write from any code changes them for all readers.
 */
package resource.ids;

public final class DrawableIds {

    public static int imagePlaceholder = 2131231061;
    public static int imageError = 2131231062;
    public static int imageEmpty = 2131231063;

    public static int iconDocument = 2131231233;
    public static int iconVideo = 2131231234;
    public static int iconAttachment = 2131231235;

    public static int iconNotification = 2131231294;
    public static int iconWarning = 2131231295;
    public static int iconCheck = 2131231296;

    public static int iconInfo = 2131231861;
    public static int iconClose = 2131231862;

}
