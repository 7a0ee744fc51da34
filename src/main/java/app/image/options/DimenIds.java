/*
 * Holds one literal id and one copied from R.bool, whatever the class name says.
 */
package app.image.options;

import id.go.evrazo.smartcity.jaki.R;

public final class DimenIds {
   public static int dimenA = 2131034120;

    public static int localeOverride = R.bool.account_locale_override;
}
