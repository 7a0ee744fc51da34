/*
 * Holds the R.id ids of the title, fragment container, action button and back button on profile
 * edit screens.
 */
package profileres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Views of the profile edit screens.
 */
public final class ViewIds {
    public static int titleText = R.id.titleText;
    public static int fragmentContainer = R.id.fragmentContainer;
    public static int actionButton = R.id.actionButton;
    public static int backButton = R.id.backButton;
}
