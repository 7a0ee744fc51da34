/*
 * Holds int resource IDs as public static fields that are not final. The first five are hard-coded
 * numeric literals; the last three are read from R.string.
 */
package app.resources;

import id.go.evrazo.smartcity.jaki.R;

public final class ColorIds {
  public static int colorText = 2131953397;
  public static int colorTextSecond = 2131953398;
  public static int colorText2 = 2131953401;
  public static int colorTextTersier = 2131953402;
  public static int colorTextRed = 2131953403;
  public static int fourthId = R.string.home_tab_notification;

  public static int fifthId = R.string.notif_delete_confirm;

  public static int thirdId = R.string.notif_load_failed;
}
