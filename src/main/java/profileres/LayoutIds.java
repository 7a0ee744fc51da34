package profileres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Layouts of the profile edit screens.
 */
public final class LayoutIds {
    public static int activityProfileComponent = R.layout.activity_profile_component;
}
