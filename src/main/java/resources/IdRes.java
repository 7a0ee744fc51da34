package resources;

import id.go.evrazo.smartcity.jaki.R;

/**
 * View ids of the population-data (jakkependudukan) screens.
 */
public final class IdRes {
    // The frame of ContainerBinding that holds the screen's fragment.
    public static int fragmentContainer = R.id.container;
}
