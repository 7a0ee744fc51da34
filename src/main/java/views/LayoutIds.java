package views;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Layouts of the profile action screen.
 */
public final class LayoutIds {
    public static int fragmentProfile = R.layout.fragment_profile_actions;
}
