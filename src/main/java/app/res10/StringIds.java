/*
 * Collects the app-name string ID and ten numbered label string IDs as public static int fields.
 */
package app.res10;

public final class StringIds {

    public static int stringAppName = R.string.main_app_name;

    /**
     * The labels run from 1 to 10, and each field points at the main_label resource with the same
     * number.
     */
    public static int mainLabel1 = R.string.main_label_1;
    public static int mainLabel2 = R.string.main_label_2;
    public static int mainLabel3 = R.string.main_label_3;
    public static int mainLabel4 = R.string.main_label_4;
    public static int mainLabel5 = R.string.main_label_5;
    public static int mainLabel6 = R.string.main_label_6;
    public static int mainLabel7 = R.string.main_label_7;
    public static int mainLabel8 = R.string.main_label_8;
    public static int mainLabel9 = R.string.main_label_9;
    public static int mainLabel10 = R.string.main_label_10;
}
