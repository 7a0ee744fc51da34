package app.res;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Layouts of the deep-link and profile-name fragments.
 */
public final class LayoutIds {
    public static int fragmentDeepLink = R.layout.fragment_deep_link;

    public static int fragmentProfileName = R.layout.fragment_profile_name;
}
