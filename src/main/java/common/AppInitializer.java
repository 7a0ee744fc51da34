package common;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Process-wide setup that the start screen runs before it inflates its first layout.
 */
public final class AppInitializer {

    /**
     * Lets the app's layouts use vector drawables through AppCompat on every supported version.
     */
    public void init() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
