/*
 * Integer attribute ids in two groups: seven fixed literals, which keep their values whatever R
 * holds, and four fields read from R.attr once, when the class is first initialized.
 */
package app.resources5;

import id.go.evrazo.smartcity.jaki.R;

public final class AttrIds {
  public static  int attr1                                                    = 2130969964;
  public static  int attr2                                                = 2130969965;
  public static  int attr3                                                       = 2130969966;
  public static  int attr4                                                 = 2130969967;
  public static  int attr5                                               = 2130969968;
  public static  int attr6                                               = 2130969969;
  public static  int attr7                                                = 2130969970;

  // Badge states of the profile tab (userprofile.ui.ProfileFragment).
  public static int badgeStateUnverified = R.attr.home_state_unverified;
  /**
   * These three states share their names with the status text colours in ColorIds and the
   * highlight and message strings in StringIds.
   */
  public static int stateRejected = R.attr.zr_state_rejected;
  public static int stateProcessed = R.attr.zr_state_processed;
  public static int stateSuspended = R.attr.zr_state_suspended;
}
