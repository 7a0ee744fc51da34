package app.res;

import id.go.evrazo.smartcity.jaki.R;

/**
 * View ids of the deep-link and profile-name fragments and of the home bottom navigation.
 */
public final class ViewIds {
    public static int content = R.id.content;

    public static int firstTab = R.id.firstTab;

    public static int secondTab = R.id.secondTab;

    public static int thirdTab = R.id.thirdTab;

    public static int fourthTab = R.id.fourthTab;

    public static int versionLabel = R.id.versionLabel;
}
