/*
 * Collects integer identifiers for header, footer, content, list, image, text, button and progress
 * views as public static ints that are not final, so any code can reassign them.
 */
package app.ids;

public final class ViewIds {
    public static int idHeader = 2131361910;
    public static int idFooter = 2131361949;
    public static int idContent = 2131362072;
    public static int idList = 2131362217;

    public static int idImage = 2131362274;
    public static int idTitle = 2131362883;
    public static int idSubtitle = 2131362930;

    public static int idButton = 2131363356;
    public static int idProgress = 2131363968;

}
