package app.resources4;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Suffix matches the value in hexadecimal: 0x7f1401ab = 2132017579.
 */
public final class StyleIds {

  public static int style_7f1401ab = 2132017579;

  // Theme of the account menu dialog (app.account.ui.AccountMenuFragment).
  public static int dialogTheme = R.style.home_account_menu_dialog;

    public static int dialog = R.style.P3_Dialog;
}
