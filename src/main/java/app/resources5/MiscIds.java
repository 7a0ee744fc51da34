/*
 * Menu ids: five fixed literals, then four menus read from R.menu: the zr_ profile, edit profile
 * and zenra ren new menus, and one account_ status menu.
 */
package app.resources5;

import id.go.evrazo.smartcity.jaki.R;

public final class MiscIds {
  public static  int misc1                                              = 2131689475;
  public static int misc2                                                    = 2131689476;
  public static  int misc3                                                    = 2131689477;
  public static int misc4                                              = 2131689478;
  public static  int misc5                                              = 2131689479;

  public static int editProfileMenu = R.menu.zr_edit_profile_menu;
  public static int profileMenu = R.menu.zr_profile_menu;
  public static int zenraRenNewMenu = R.menu.zr_zenra_ren_new_menu;

    /**
     * statusMenu is the only menu taken from the account_ group.
     */
    public static int statusMenu = R.menu.account_status_menu;
}
