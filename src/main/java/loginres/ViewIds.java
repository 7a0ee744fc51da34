package loginres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Views of the login screens.
 */
public final class ViewIds {
    public static int fragmentContainer = R.id.fragmentContainer;
}
