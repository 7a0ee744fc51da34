/*
 * Exposes one string resource id through a mutable static field.
 */
package commonres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Common message ids.
 */
public final class StyleIds {
    public static int noActivityMessage = R.string.no_activity_message;
}
