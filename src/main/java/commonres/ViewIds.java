package commonres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Views shared by several screens.
 */
public final class ViewIds {
    public static int closeButton = R.id.closeButton;
}
