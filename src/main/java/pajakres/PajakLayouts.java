package pajakres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Layout ids of the tax screens, read from the generated R class.
 */
public final class PajakLayouts {

    public static int activityPajakBottomDialog = R.layout.activity_pajak_bottom_dialog;
    public static int activityPajakRedirectHandler = R.layout.activity_pajak_redirect_handler;
}
