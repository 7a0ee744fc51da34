/*
 * Holds three string fields set to fixed literals, plus share_with, which is taken from the
 * generated R class.
 */
package app.resid;

import id.go.evrazo.smartcity.jaki.R;

public final class StringResIds {
    public static int stringTitleId = 2131886082;
    public static int stringMessageId = 2131886083;
    public static int stringActionId = 2131886085;

    /**
     * Its value comes from R.dimen.ispu_map_top_padding, so it follows that resource's id.
     */
    public static int share_with = R.dimen.ispu_map_top_padding;
}
