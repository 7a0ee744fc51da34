/*
 * Colour ids for status labels, links, menu titles and plain text: eight fixed literals, then
 * fields read from R.color during class initialization. Field names do not always follow the
 * resource name, so look a colour up by the R.color name on the right rather than by the field.
 */
package app.resources5;

import id.go.evrazo.smartcity.jaki.R;

public final class ColorIds {
  public static int color1                                                   = 2131099700;
  public static int color2                                                   = 2131099701;
  public static int color3                                                    = 2131101172;
  public static int color4                                                   = 2131101177;
  public static  int color5                                                    = 2131101197;
  public static int color6                                                   = 2131101198;
  public static int color7                                                 = 2131101199;
  public static int color8                                                   = 2131101202;

  public static int VERIFIED = R.color.zr_verified;
  public static int VERIFIED_RED = R.color.zr_verified_red;
  public static int link_color = R.color.zr_link_color;
  public static int menuTitle = R.color.zr_menu_title;
  public static int menuTitleColor = R.color.zr_menu_title_color;
  public static int processedText = R.color.zr_processed_text;

  // Status title colours of the profile tab (userprofile.ui.ProfileFragment).
  public static int rejectedText = R.color.zr_rejected_text;
  public static int suspendedText = R.color.zr_suspended_text;
  public static int titleOnLight = R.color.TITLE_ON_LIGHT;

    /**
     * contactLinkColor reads account_c, so searching for the field name will not lead to the
     * resource, and the reverse.
     */
    public static int contactLinkColor = R.color.account_c;

    public static int d = R.color.account_d;

    public static int saveMenuColor = R.color.account_save_menu_color;
}
