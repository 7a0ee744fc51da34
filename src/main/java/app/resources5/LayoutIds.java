/*
 * Layout ids for inflation: nineteen fixed literals, then layouts read from R.layout at class
 * initialization in three groups. The literal fields are plain values and do not follow changes to
 * R, while every named field takes its value from R when the class loads.
 */
package app.resources5;

import id.go.evrazo.smartcity.jaki.R;

public final class LayoutIds {
  /**
   * The literals ascend with the field number, from layout1 up to layout19.
   */
  public static int layout1                                                            = 2131558432;
  public static int layout2                                                                = 2131558601;
  public static int layout3                                                              = 2131558603;
  public static int layout4                                                           = 2131558605;
  public static int layout5                                                                  = 2131558606;
  public static int layout6                                                                = 2131558607;
  public static int layout7                                                               = 2131558670;
  public static int layout8                                                               = 2131558671;
  public static int layout9                                                               = 2131558672;
  public static int layout10                                                              = 2131558674;
  public static int layout11                                                               = 2131558675;
  public static int layout12                                                                 = 2131558942;
  public static int layout13                                                              = 2131558943;
  public static int layout14                                                           = 2131558944;
  public static int layout15                                                            = 2131558945;
  public static int layout16                                                          = 2131558946;
  public static int layout17                                                             = 2131558992;
  public static int layout18                                                            = 2131558993;
  public static int layout19                                                     = 2131559127;

  /**
   * coordinatorToolbar and coordinatorToolbarAlt here, with linearToolbar below, are the zr_
   * toolbar layouts; the coordinator_toolbar_second to fourth fields later in the class are
   * separate resources without the zr_ prefix.
   */
  public static int coordinatorToolbar = R.layout.zr_coordinator_toolbar;
  public static int coordinatorToolbarAlt = R.layout.zr_coordinator_toolbar_alt;
  public static int detail = R.layout.zr_detail;
  public static int formRefresh = R.layout.zr_form_refresh;
  public static int formSwitcher = R.layout.zr_form_switcher;
  public static int linearToolbar = R.layout.zr_linear_toolbar;
  public static int scrollPanel = R.layout.zr_scroll_panel;
  public static int spinnerItem = R.layout.zr_spinner_item;
  public static int swipeList = R.layout.zr_swipe_list;

  // Profile tab (userprofile.ui.ProfileFragment).
  public static int nestedForm = R.layout.nested_form;

  // Profile and NIK-status screens, bound by app.binding7.
  public static int coordinatorToolbarSecond = R.layout.coordinator_toolbar_second;
  public static int coordinatorToolbarThird = R.layout.coordinator_toolbar_third;
  public static int coordinatorToolbarFourth = R.layout.coordinator_toolbar_fourth;
  public static int detailScreen = R.layout.detail_screen;
  /**
   * editForm and itemRow read verifyid_ resources while their field names drop that prefix, so
   * trace them by the R.layout name.
   */
  public static int editForm = R.layout.verifyid_edit_form;
  public static int itemRow = R.layout.verifyid_item_row;
  /**
   * simpleRow, like detailScreen, has no prefix in its resource name, unlike detail in the first
   * group.
   */
  public static int simpleRow = R.layout.simple_row;
}
