package renberel.ui;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Screen names that the loading screen logs.
 */
public final class StringIds {
    public static int loadingScreen = R.string.screen_loading;
}
