package app.image.options;

import id.go.evrazo.smartcity.jaki.R;

/**
 * View ids shared by list screens.
 */
public final class CommonViewIds {
    public static int emptyView = R.id.emptyView;
}
