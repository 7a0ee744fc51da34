/*
 * Static holders of the view resource IDs used on the account screens, copied from the app's R
 * class.
 */
package accountres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Views of the account screens.
 */
public final class ViewIds {
    public static int fragmentContainer = R.id.fragmentContainer;
    public static int titleText = R.id.titleText;
    public static int closeButton = R.id.closeButton;
    public static int backButton = R.id.backButton;
}
