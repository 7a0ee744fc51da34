package renberel.ui;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Layouts of the plain loading screen.
 */
public final class LayoutIds {
    public static int loading = R.layout.fragment_loading;
}
