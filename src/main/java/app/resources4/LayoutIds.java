/*
 * Collects layout resource ids as public static int fields: numbered fields with literal values,
 * and named fields that copy R.layout constants when the class is first initialized. None is
 * final, so the values are read at run time, cannot serve as switch case labels, and can be
 * reassigned by any code.
 */
package app.resources4;

import id.go.evrazo.smartcity.jaki.R;

public final class LayoutIds {

  public static int layout_7f0d004d = 2131558477;

  public static int layout_7f0d0051 = 2131558481;

  public static int layout_7f0d0087 = 2131558535;

  public static int layout_7f0d00b5 = 2131558581;

  public static int layout_7f0d00b8 = 2131558584;

  public static int layout_7f0d0109 = 2131558665;

  public static int layout_7f0d010c = 2131558668;

  public static int layout_7f0d0154 = 2131558740;

  public static int layout_7f0d015a = 2131558746;

  public static int layout_7f0d0161 = 2131558753;

  public static int layout_7f0d01a6 = 2131558822;

  public static int layout_7f0d01a7 = 2131558823;

  public static int layout_7f0d01f7 = 2131558903;

  public static int layout_7f0d01f8 = 2131558904;

  public static int layout_7f0d01f9 = 2131558905;

  public static int layout_7f0d01fa = 2131558906;

  public static int layout_7f0d01fb = 2131558907;

  public static int layout_7f0d01fc = 2131558908;

  public static int layout_7f0d01fd = 2131558909;

  public static int layout_7f0d01fe = 2131558910;

  // Registration steps (app.account.ui), bound by app.binding5.
  public static int progressForm = R.layout.progress_form;
  /**
   * This field is named differently from its resource: switcherPanel reads
   * R.layout.verifyid_switcher_panel, so search by the resource name when locating the layout
   * file.
   */
  public static int switcherPanel = R.layout.verifyid_switcher_panel;
  public static int switcherScreen = R.layout.switcher_screen;

    public static int registerLoading = R.layout.register_loading;

    public static int registerStep = R.layout.register_step;

    public static int resendActivation = R.layout.resend_activation;
}
